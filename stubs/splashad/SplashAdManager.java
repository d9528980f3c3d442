// Stand-in for the ad SDK's splash ad manager: load() reports "no ad" to the listener on the main
// thread.
package splashad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import splashads.SplashAdListener;

public class SplashAdManager {
    public ViewGroup container;
    public long timeout;
    public int loadType;
    public int startIndex;
    public boolean isLoaded;
    public boolean isShown;
    public Runnable timeoutTask;
    public Handler handler = new Handler(Looper.getMainLooper());
    public CSJSplashAd csjSplashAd;
    private final SplashAdListener listener;

    public SplashAdManager(Activity activity, SplashAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> listener.onError("no ad"));
    }
}
