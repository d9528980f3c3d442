// Stand-in for the ad library's ad slot: a type (1 splash, 2 interstitial, 3 video, 4 banner) and
// an id.
package com.hnyyac.ad.mds.ben;

public class MyAdSlot {
    public final int type;
    public final String id;

    public MyAdSlot(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
