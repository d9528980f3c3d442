// Stand-in for the ad SDK's interstitial ads: there is no ad, so the step after its close runs at
// once.
package interstitial;

import android.app.Activity;

import ad.AdListener;

public final class InterstitialAds {
    public static void show(Activity activity, int adId, AdListener listener, Runnable afterClose) {
        afterClose.run();
    }
}
