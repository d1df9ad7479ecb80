// Stand-in for EvsaTro's client.
package com.evsatro.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;

public class EvsaTroClient {
    public static final Map<class_1792, String> DUAL_MODEL_ITEMS = new HashMap<>();

    public static void registerDualModelPredicates(class_1792 item, String name) {
        DUAL_MODEL_ITEMS.put(item, name);
    }
}
