// Stand-in for the ad library's label/value pair.
package com.hnyyac.ad.mds.ben;

public class DictItem {
    public final String dictLabel;
    public final String dictValue;

    public DictItem(String dictLabel, String dictValue) {
        this.dictLabel = dictLabel;
        this.dictValue = dictValue;
    }
}
