// Stand-in for meldadex core's ItemSlotTrackerComponent: cooldowns run down with world time.
package com.meldadex.core.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public class ItemSlotTrackerComponent {
    public static final ComponentKey<ItemSlotTrackerComponent> KEY = new ComponentKey<>(ItemSlotTrackerComponent::new);
    private final class_1937 world;
    private final Map<class_1792, Long> slotEnds = new HashMap<>(), normalEnds = new HashMap<>();

    private ItemSlotTrackerComponent(class_1297 entity) {
        world = entity.method_37908();
    }

    public int getSlotCooldown(class_1792 item) {
        return remaining(slotEnds, item);
    }

    public int getNormalCooldown(class_1792 item) {
        return remaining(normalEnds, item);
    }

    public void setSlotCooldown(class_1792 item, int ticks) {
        slotEnds.put(item, world.method_8510() + ticks);
    }

    public void setNormalCooldown(class_1792 item, int ticks) {
        normalEnds.put(item, world.method_8510() + ticks);
    }

    private int remaining(Map<class_1792, Long> ends, class_1792 item) {
        return (int) Math.max(0L, ends.getOrDefault(item, 0L) - world.method_8510());
    }
}
