/*
 * Shows a splash screen with a Lottie animation while a splash ad loads into the content layout.
 * initView creates the ad manager, and initData resets its state and starts the load. onDestroy
 * cancels the pending timeout and releases the ad and the views the manager holds.
 */
package com.calrefen.qqdtbfq.ui.activity

import splash.SplashCallback


import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivitySplashBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

import ad.AdListener
import ad.AdView

import splashad.SplashAdManager

@StabilityInferred(parameters = 0)
class HotSplashActivity : BaseVMActivity<MainViewModel, ActivitySplashBinding>(), AdListener {

    override fun onSkipped() {

    }

    override fun onAdShow(adView: AdView) {

    }

    override fun initData() {
        getBinding().lottieView.playAnimation()
        // Clearing these flags lets MainActivity.preloadTabAd load the interstitials for the first
        // three tabs again.
        BaseModuleSpUtils.getInstance().putBoolean("is_used_tab1", false)
        BaseModuleSpUtils.getInstance().putBoolean("is_used_tab2", false)
        BaseModuleSpUtils.getInstance().putBoolean("is_used_tab3", false)
        Log.e("qin", "loadSplash")
        BaseModuleSpUtils.getInstance().putInt("ocode", 11)
        // Every load field is set explicitly before load() is called, with a timeout of 15000 ms.
        splashAd.container = getBinding().contentLayout
        splashAd.timeout = 15000L
        splashAd.loadType = 2
        splashAd.startIndex = 0
        splashAd.isLoaded = false
        splashAd.isShown = false
        splashAd.load()

    }

    /**
     * This is created in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splashAd: SplashAdManager

    override fun initView() {
        splashAd = SplashAdManager(this, SplashCallback(this, 8))
    }

    override fun onLoad(adView: AdView) {

    }

    override fun onTrigger(ad: AdView) {

    }

    override fun onLoadError(adView: AdView) {
        Log.e("HotSplashActivity", "onLoadError")
    }

    override fun onError(msg: String?) {
        Log.e("HotSplashActivity", "onError" + msg)
    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The timeout task is removed while the handler is still set, because the handler
        // reference is dropped right after.
        val timeoutTask = splashAd.timeoutTask
        if (timeoutTask != null) {
            splashAd.handler?.removeCallbacks(timeoutTask)
        }
        splashAd.timeoutTask = null
        splashAd.csjSplashAd?.mediationManager?.destroy()
        splashAd.csjSplashAd = null
        splashAd.handler = null
        splashAd.container = null
        getBinding().lottieView.cancelAnimation()
    }

}
