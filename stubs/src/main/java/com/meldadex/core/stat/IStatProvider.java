// Stand-in for meldadex core's IStatProvider.
package com.meldadex.core.stat;

public interface IStatProvider {
    void applyStats(PlayerStats stats);
}
