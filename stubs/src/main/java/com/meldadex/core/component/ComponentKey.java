// Stand-in for meldadex core's component key.
package com.meldadex.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1297;

public class ComponentKey<C> {
    private final Map<class_1297, C> components = new HashMap<>();
    private final Function<class_1297, C> factory;

    public ComponentKey(Function<class_1297, C> factory) {
        this.factory = factory;
    }

    public C get(class_1297 entity) {
        return components.computeIfAbsent(entity, factory);
    }
}
