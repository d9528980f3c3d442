package com.hnyr.kdcxzs.application

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.calrefen.qqdtbfq.ui.activity.HotSplashActivity
import com.hlyj.http.base.tool.lib_hlyj_base.BaseApplication
import org.litepal.LitePal
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import runtime.AppHolder
import wire.scheme.SdkClient

/**
 * Opens the database and the preferences and gives the analytics holders the application before
 * the first screen, and shows HotSplashActivity when the app comes back from the background (all
 * its activities stopped, then one starts again).
 */
class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {
    val activityList = ArrayList<Activity>()
    private var startedCount = 0
    private var inBackground = false

    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        BaseModuleSpUtils.init(this)
        AppHolder.instance.context = this
        SdkClient.context = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            // A launch from the launcher runs the cold splash instead.
            if (inBackground && activity.intent?.action != Intent.ACTION_MAIN) {
                activity.startActivity(Intent(activity, HotSplashActivity::class.java))
            }
            inBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
