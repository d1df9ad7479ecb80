// Stand-in for Fenlaria's AllowedEffects.
package com.fenlaria.util;

import java.util.Map;

public class AllowedEffects {
    private static final Map<String, Integer> LONGEST = Map.of("minecraft:slowness", 40);

    public static boolean shouldSkip(String effectId, int duration) {
        Integer longest = LONGEST.get(effectId);
        return longest != null && duration <= longest;
    }
}
