// Stand-in for the ad SDK's popup ads: there is no ad, so the step meant to follow the ad runs at
// once (showWithTask only while isAlive answers true).
package ad;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class AdPopupHelper {
    public static void showAd(Activity activity, int adId, AdListener listener, Runnable afterAd) {
        afterAd.run();
    }

    public static void showWithTask(Activity activity, int adId, AdListener listener, Runnable afterAd,
                                    Function0<?> isAlive) {
        if (Boolean.TRUE.equals(isAlive.invoke())) {
            afterAd.run();
        }
    }
}
