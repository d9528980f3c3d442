// Stand-in for the maker's feed ad manager over the ad SDK: there is no ad, so the container stays
// empty.
package com.hlyj.http.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class NewGroMoreFeedAdManager {
    public NewGroMoreFeedAdManager(Activity activity, ViewGroup container, int adId) {
    }

    public void loadAd() {
    }
}
