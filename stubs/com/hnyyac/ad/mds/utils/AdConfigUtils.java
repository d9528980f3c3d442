// Stand-in for the ad library's ad configuration store: with no ad service nothing is configured,
// so every key reads as "".
package com.hnyyac.ad.mds.utils;

public class AdConfigUtils {
    private static final AdConfigUtils INSTANCE = new AdConfigUtils();

    public static AdConfigUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
