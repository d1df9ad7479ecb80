// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    public double x, y, z;
    public float yaw;
    public boolean alive = true;

    public class_1297(class_1937 world) {
        this.world = world;
        // Construction alone puts the entity in its world; Minecraft needs spawning.
        world.entities.add(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public boolean method_5805() {
        return alive;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public class_243 method_33571() {
        return new class_243(x, y + 1.62, z);
    }

    public class_243 method_5720() {
        // Ignores pitch, matching Minecraft's vector only at pitch zero.
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w), 0, Math.cos(w));
    }
}
