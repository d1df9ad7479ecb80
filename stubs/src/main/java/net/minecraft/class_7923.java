// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

public class class_7923 {
    /**
     * These start empty and are never frozen.
     */
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
}
