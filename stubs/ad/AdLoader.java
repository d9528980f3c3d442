// Stand-in for the ad SDK's loader: the live data it returns holds null, no ad.
package ad;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class AdLoader {
    public static LiveData<AdView> loadAd(Activity activity, int adId, AdType type) {
        return new MutableLiveData<>(null);
    }
}
