// Stand-in for meldadex core's PlayerStatsComponent.
package com.meldadex.core.component;

import com.meldadex.core.stat.PlayerStats;

public class PlayerStatsComponent {
    public static final ComponentKey<PlayerStatsComponent> KEY = new ComponentKey<>(entity -> new PlayerStatsComponent());
    private final PlayerStats stats = new PlayerStats();

    public PlayerStats getStats() {
        return stats;
    }
}
