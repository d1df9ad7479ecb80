// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

public class class_3222 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    /**
     * Takes only a world, while Minecraft's constructor also needs the server and a game profile.
     */
    public class_3222(class_3218 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
