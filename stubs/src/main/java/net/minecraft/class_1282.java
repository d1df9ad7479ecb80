// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

/**
 * Holds only a type: no attacker, direct source or position, unlike Minecraft's DamageSource.
 */
public record class_1282(class_8110 type) {
    public boolean method_49708(class_8110 key) {
        return type.equals(key);
    }

    public String method_5525() {
        return type.msgId();
    }
}
