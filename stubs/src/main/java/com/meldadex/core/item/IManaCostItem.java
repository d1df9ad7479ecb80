// Stand-in for meldadex core's IManaCostItem.
package com.meldadex.core.item;

public interface IManaCostItem {
    int getManaCost();
}
