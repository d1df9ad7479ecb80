// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

/**
 * Only three effects, where Minecraft's StatusEffects has many.
 */
public class class_1294 {
    public static final class_1291 POISON = register("poison", false);
    public static final class_1291 SLOWNESS = register("slowness", false);
    public static final class_1291 SPEED = register("speed", true);

    private static class_1291 register(String path, boolean beneficial) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", path), new class_1291(beneficial));
    }
}
