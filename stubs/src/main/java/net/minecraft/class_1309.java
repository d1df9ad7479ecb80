// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Always stores effects and takes full damage, returning true; Minecraft's versions can refuse or
 * reduce.
 */
public class class_1309 extends class_1297 {
    public float health = 20.0F;
    public class_1799 offhand = class_1799.EMPTY;
    public final Map<class_1291, class_1293> effects = new HashMap<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public void method_26082(class_1293 effect, class_1297 source) {
        effects.put(effect.method_5579(), effect);
    }

    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public class_1799 method_6079() {
        return offhand;
    }
}
