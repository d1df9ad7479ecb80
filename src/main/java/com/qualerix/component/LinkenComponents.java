/*
 * Keeps, per entity UUID, the last tick of a short block window opened by a Linken trigger. A
 * check made after that tick removes the entry, so an expired entry lingers only until its entity
 * is next checked.
 */
package com.qualerix.component;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;

public class LinkenComponents {

    // Entity UUID -> last world tick of the block window opened by a trigger
    private static final Map<UUID, Long> activeWindow = new ConcurrentHashMap<>();

    public static void triggerLinken(class_1309 entity) {
        long endTick = entity.method_37908().method_8510() + 2L;
        activeWindow.put(entity.method_5667(), endTick);
    }

    public static boolean isLinkenWindowActive(class_1309 entity) {
        Long endTick = activeWindow.get(entity.method_5667());
        if (endTick == null) return false;
        long now = entity.method_37908().method_8510();
        // The end tick is inclusive. For example, a trigger at tick 1000 stores 1002, so checks at
        // ticks 1000, 1001 and 1002 report the window as active, and the check at 1003 clears it.
        if (now > endTick) {
            activeWindow.remove(entity.method_5667());
            return false;
        }
        return true;
    }
}
