// Stand-in for meldadex core's PlayerStats.
package com.meldadex.core.stat;

import java.util.EnumMap;
import java.util.Map;

public class PlayerStats {
    private final Map<StatType, Float> bonuses = new EnumMap<>(StatType.class);

    public void addItemBonus(StatType type, float amount) {
        bonuses.merge(type, amount, Float::sum);
    }

    public float get(StatType type) {
        return bonuses.getOrDefault(type, 0.0F);
    }
}
