// Stand-in for the ad library's config store: its values come from the stand-in server's settings
// (adconfig.* in server-answers.properties).
package com.hnyyac.ad.mds.utils;

import com.ok.common.api.ServerSettings;

public final class AdConfigUtils {
    private static final AdConfigUtils INSTANCE = new AdConfigUtils();

    public static AdConfigUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return ServerSettings.get("adconfig." + key);
    }
}
