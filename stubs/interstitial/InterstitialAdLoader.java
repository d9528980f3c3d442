// Stand-in for the ad SDK's interstitial loader: reports "no ad" through the failure callback.
package interstitial;

import android.app.Activity;

import ad.AdListener;
import adcore.AdError;
import adload.AdLoadCallback;

public final class InterstitialAdLoader {
    public static void load(Activity activity, int adId, AdListener listener, AdLoadCallback onFailed) {
        onFailed.onAdLoadFailed(new AdError("no ad"));
    }
}
