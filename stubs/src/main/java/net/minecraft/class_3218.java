// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    public int particles;

    public int method_14199(class_2390 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only tallies count, where the game's method sends particles.
        particles += count;
        return count;
    }
}
