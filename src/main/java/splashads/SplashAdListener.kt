package splashads

import com.bytedance.sdk.openadsdk.CSJSplashAd

interface SplashAdListener {
    fun onSplashLoad(ad: CSJSplashAd?, adUnitId: String)
    fun onSplashShow(ad: CSJSplashAd?, adUnitId: String)
    fun onSplashClick(ad: CSJSplashAd?, adUnitId: String)
    fun onSplashClose(ad: CSJSplashAd?, adUnitId: String)
    fun onSplashFinish()
    fun onError(error: String?)
}
