// Stand-in for the ad SDK's ad utility: there is no ad, so nothing is shown or reported.
package util;

import android.app.Activity;

import ad.AdListener;

public final class AdUtils {
    public static void loadAd(Activity activity, int adId, AdListener listener, Object callback) {
    }
}
