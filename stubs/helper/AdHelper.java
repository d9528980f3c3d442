// Stand-in for the ad SDK's ad helper: there is no ad, so nothing is shown or reported.
package helper;

import android.app.Activity;

import ad.AdListener;

public final class AdHelper {
    public static void init(Activity activity, int adId, AdListener listener, Object callback) {
    }
}
