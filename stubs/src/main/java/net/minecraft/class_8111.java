// Stand-in for Minecraft's DamageTypes (class_8111).
package net.minecraft;

public class class_8111 {
    public static final class_8110 field_42349 = new class_8110("magic");
    public static final class_8110 field_42329 = new class_8110("indirectMagic");
}
