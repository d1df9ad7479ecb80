// Stand-in for Minecraft's Style (class_2583).
package net.minecraft;

/**
 * Keeps only the color and bold fields of the game's Style.
 */
public record class_2583(Integer color, Boolean bold) {
    public static final class_2583 field_24360 = new class_2583(null, null);

    public class_2583 method_36139(int color) {
        return new class_2583(color, bold);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    public class_2583 withParent(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold);
    }
}
