// Stand-in for Fenlaria's components.
package com.fenlaria.component;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;

public class ModComponents {
    public static final Set<class_1297> ACTIVE = new HashSet<>();

    public static boolean isFenlariaActive(class_1297 entity) {
        return ACTIVE.contains(entity);
    }
}
