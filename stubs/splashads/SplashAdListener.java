// Stand-in for the splash ad SDK's listener.
package splashads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public interface SplashAdListener {
    void onSplashShow(CSJSplashAd ad, String adUnitId);

    void onSplashClick(CSJSplashAd ad, String adUnitId);

    void onSplashClose(CSJSplashAd ad, String adUnitId);

    void onSplashLoad(CSJSplashAd ad, String adUnitId);

    void onSplashFinish();

    void onError(String error);
}
