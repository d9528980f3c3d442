package splash

import android.app.Activity
import com.bytedance.sdk.openadsdk.CSJSplashAd
import splashads.SplashAdListener

/** Splash ad listener of the hot start (kind 8): the screen leaves when the ad ends or fails. */
class SplashCallback(private val activity: Activity, private val kind: Int) : SplashAdListener {
    override fun onSplashShow(ad: CSJSplashAd?, adUnitId: String?) {}

    override fun onSplashClick(ad: CSJSplashAd?, adUnitId: String?) {}

    override fun onSplashLoad(ad: CSJSplashAd?, adUnitId: String?) {}

    override fun onSplashClose(ad: CSJSplashAd?, adUnitId: String?) = activity.finish()

    override fun onSplashFinish() = activity.finish()

    override fun onError(error: String?) = activity.finish()
}
