// Stand-in for the maker's interstitial ad manager over the ad SDK: reports "no ad" through the
// failure callback.
package com.hlyj.http.ad;

import android.app.Activity;

import ad.AdListener;
import adcore.AdError;
import adload.AdLoadCallback;

public class FunGmInterstitialAdManager {
    private final AdLoadCallback onFailed;

    public FunGmInterstitialAdManager(Activity activity, AdListener listener, AdLoadCallback onFailed) {
        this.onFailed = onFailed;
    }

    public void loadAd() {
        onFailed.onAdLoadFailed(new AdError("no ad"));
    }
}
