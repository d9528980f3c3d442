package com.hnyr.kdcxzs.application

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.calrefen.qqdtbfq.ui.activity.HotSplashActivity
import org.litepal.LitePal
import prefs.ClientRegistry

/**
 * Opens the preferences before the first screen and shows HotSplashActivity when the app comes
 * back from the background (all its activities stopped, then one starts again).
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks {
    val activityList = ArrayList<Activity>()
    private var started = 0
    private var inBackground = false

    override fun onCreate() {
        super.onCreate()
        ClientRegistry.init(this)
        LitePal.initialize(this)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && inBackground) {
            inBackground = false
            activity.startActivity(Intent(activity, HotSplashActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
