// Stand-in for Minecraft's StatusEffect (class_1291).
package net.minecraft;

/**
 * A flag replaces Minecraft's category, which can also be neutral.
 */
public class class_1291 {
    private final boolean beneficial;

    public class_1291(boolean beneficial) {
        this.beneficial = beneficial;
    }

    public boolean method_5573() {
        return beneficial;
    }
}
