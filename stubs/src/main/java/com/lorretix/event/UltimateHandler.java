// Stand-in for Lorretix's UltimateHandler.
package com.lorretix.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

public class UltimateHandler {
    public static final List<class_3222> PERFORMED = new ArrayList<>();

    public static void performUltimate(class_3222 caster) {
        PERFORMED.add(caster);
    }
}
