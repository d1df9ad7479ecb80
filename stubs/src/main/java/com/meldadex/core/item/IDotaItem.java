// Stand-in for meldadex core's IDotaItem.
package com.meldadex.core.item;

public interface IDotaItem {}
