// Stand-in for meldadex core's StatType.
package com.meldadex.core.stat;

public enum StatType { STRENGTH, AGILITY, INTELLIGENCE, COOLDOWN_REDUCTION }
