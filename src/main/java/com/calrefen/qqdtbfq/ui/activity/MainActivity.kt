/*
 * Hosts the main tab pager with its bottom navigation, the floating now-playing controls and the
 * tab interstitial ads. initView reads app_process to pick simple or full mode, which fixes both
 * the pager pages and the visible menu items. The page callback keeps the checked menu item in
 * step with the pager. The music service is bound in onResume and unbound in onDestroy, and while
 * started the activity sits in ActivityRegistry under "MainActivity". Playback callbacks update
 * PlayerController, and events update the play button icon.
 */
package com.calrefen.qqdtbfq.ui.activity

import connection.MusicConnection

import callback.PlayStateListener

import listener.MainClickListener
import listener.MainActionListener
import listener.NavListener
import listener.ObserverWrapper

import helper.ClickUtils

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.animation.LinearInterpolator

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivityMainBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hnyr.kdcxzs.application.MyApplication
import com.jw.qiliprj.maintab.adapter.ViewPagerAdapter
import com.lzx.starrysky.service.MusicService

import playback.PlaybackState

import event.EventMessage

import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

import toast.ToastUtils

import ad.AdListener
import ad.AdLoader
import ad.AdType
import ad.AdView

import player.PlayerController

import registry.ActivityRegistry
import registry.EventSubscriber
import player.ProgressListener

@StabilityInferred(parameters = 0)
class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>(), PlayStateListener,
    AdListener, ProgressListener, EventSubscriber {

    val musicConnection= MusicConnection(this, 1)
    override fun initData() {
        // Only the exact string "0" skips the tab selection; a null app_process still selects tab
        // 0.
        if (appProcess.equals("0")) return
        ActivityRegistry.getInstance()
            .selectTab(0)
    }

    override fun initListener() {
        getBinding().rvFlotView.setOnClickListener(MainClickListener(this, 0))
        getBinding().ivDetail.setOnClickListener(MainClickListener(this, 1))
        ClickUtils.bindClick(getBinding().ivNextSong, MainActionListener(this, 0))
        ClickUtils.bindClick(getBinding().ivStopPlaySong, MainActionListener(this, 1))
    }

    override fun initView() {
        (application as MyApplication).activityList.also {
            // The activity is added to the application's list only if it is absent, so a repeated
            // initView leaves one entry. onDestroy removes it.
            if (!it.contains(this)) {
                it.add(this)
            }
        }
        appProcess = BaseModuleSpUtils.getInstance().getString("app_process")
        // Any value other than "1", including a missing one, means simple mode.
        val isSimpleMode = appProcess != "1"
        val viewPager: ViewPager2 = findViewById<ViewPager2>(R.id.view_pager)
        val bottomNavigationView: BottomNavigationView =
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // Swiping is disabled, so pages change only through the bottom navigation listener.
        viewPager.setUserInputEnabled(false)
        viewPager.setAdapter(
            ViewPagerAdapter(
                this, isSimpleMode
            )
        )
        bottomNavigationView.setOnNavigationItemSelectedListener(
            NavListener(
                viewPager,
                this,
                isSimpleMode
            )
        )
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Simple mode has two pages, home and profile. In full mode, 0 is simple home, 1
                // is home, 2 the playlists and any other position is profile.
                val targetId = when {
                    isSimpleMode && position == 0 -> R.id.navigation_simple_home
                    isSimpleMode && position == 1 -> R.id.navigation_profile
                    !isSimpleMode && position == 0 -> R.id.navigation_simple_home
                    !isSimpleMode && position == 1 -> R.id.navigation_home
                    !isSimpleMode && position == 2 -> R.id.navigation_playlist
                    else -> R.id.navigation_profile
                }
                // For example, in full mode position 3 falls to the else branch and checks
                // navigation_profile. findItem returns null for an id not in the menu, and the
                // safe call then does nothing.
                bottomNavigationView.menu.findItem(targetId)?.isChecked = true
            }
        })
        // Simple mode hides the full-mode home and playlist items and starts with simple home
        // checked.
        if (isSimpleMode) {
            bottomNavigationView.menu.findItem(R.id.navigation_home)?.isVisible = false
            bottomNavigationView.menu.findItem(R.id.navigation_playlist)?.isVisible = false
            bottomNavigationView.menu.findItem(R.id.navigation_simple_home)?.isChecked = true
        }
        // A null tint list shows the menu icons in their own colours instead of the default tint.
        getBinding().bottomNavigationView.itemIconTintList = null
    }

    fun loadInterstitialAd(adId: Int) {
        val adLiveData = AdLoader.loadAd(this, adId, AdType.interstitial)
        // observeForever keeps this observer registered regardless of the activity's lifecycle
        // state.
        adLiveData.observeForever(ObserverWrapper(MainActionListener(this, 2), 1))
    }

    var appProcess: String? = null

    /**
     * Tab indexes 0 to 3 map to the flags is_used_tab1 to is_used_tab4, each with its own ad id.
     * For example, index 2 with is_used_tab3 false loads ad 27, and any other index loads nothing.
     */
    fun preloadTabAd(tabIndex: Int) {
        val isTab1AdShown = BaseModuleSpUtils.getInstance().getBoolean("is_used_tab1")
        val isTab2AdShown = BaseModuleSpUtils.getInstance().getBoolean("is_used_tab2")
        val isTab3AdShown = BaseModuleSpUtils.getInstance().getBoolean("is_used_tab3")
        val isTab4AdShown = BaseModuleSpUtils.getInstance().getBoolean("is_used_tab4")
        if (tabIndex == 0 && !isTab1AdShown) {
            loadInterstitialAd(29)
        }
        if (tabIndex == 1 && !isTab2AdShown) {
            loadInterstitialAd(23)
        }
        if (tabIndex == 2 && !isTab3AdShown) {
            loadInterstitialAd(27)
        }
        if (tabIndex == 3 && !isTab4AdShown) {
            loadInterstitialAd(28)
        }
    }

    var rotateAnimator: ObjectAnimator? = null

    /**
     * The cover makes one full turn every 6000 ms with linear timing, so it spins at a steady 60
     * degrees per second until onDestroy cancels it.
     */
    fun startRotateAnimation() {
        rotateAnimator = ObjectAnimator.ofFloat(
            getBinding().ivImgFlot,
            "rotation",
            0f,
            360f
        ).apply {
            duration = 6000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onSkipped() {

    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onLoad(adView: AdView) {

    }

    override fun onTrigger(ad: AdView) {

    }

    override fun onLoadError(adView: AdView) {

    }

    override fun onError(msg: String?) {

    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {

    }

    /**
     * Seeks the service that ActivityRegistry reports as current to the new position.
     */
    override fun onProgress(currentPosition: Long, totalDuration: Long) {
        val service =
            ActivityRegistry.getInstance().currentService()
        PlayerController.seek(
            service, currentPosition
        )
    }

    /**
     * playbackState must be non-null, or the assertion throws. Any stage but PLAYING clears the
     * current song and resets playingId to -1L.
     */
    override fun onPlayStateChanged(playbackState: PlaybackState?) {
        if (playbackState!!.stage.equals("PLAYING")) {
            PlayerController.setSong(playbackState.songInfo)
        } else if (!playbackState.stage.equals("PLAYING")) {
            PlayerController.currentSong = null
            PlayerController.playingId = -1L
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(musicConnection)
        rotateAnimator?.cancel()
        (application as MyApplication).activityList.remove(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A back press more than 2000 ms after the last one only records the time and shows a
        // toast; a second press within 2000 ms finishes. For example, presses at 10000 and 11500
        // ms differ by 1500, so the second finishes. Other keys return false.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.show(this, "再按一次退出应用")
            } else {
                finish()
            }
            true
        } else {
            false
        }
    }

    /**
     * This starts at 0, so the first back press is always more than 2000 ms after it.
     */
    var lastBackPressTime: Long = 0

    override fun onResume() {
        super.onResume()
        // BIND_AUTO_CREATE creates MusicService if it is not already running.
        bindService(
            Intent(
                this,
                MusicService::class.java
            ),
            musicConnection,
            BIND_AUTO_CREATE
        )
    }
    override fun onStart() {
        super.onStart()
        // The activity is registered under the fixed key "MainActivity" only if that key is
        // absent, and onStop removes it again, so it is in the map only while started.
        val activityMap = ActivityRegistry.getInstance().activities
        if (!activityMap.containsKey("MainActivity")) {
            activityMap["MainActivity"] = this
        }
    }

    override fun onStop() {
        super.onStop()
        val activityMap = ActivityRegistry.getInstance().activities
        activityMap.remove("MainActivity")
        // Leaving the foreground also clears the current song, the same reset that a non-PLAYING
        // state applies.
        PlayerController.currentSong = null
        PlayerController.playingId = -1L
    }

    override fun onEvent(event: EventMessage) {
        // Only event code 101 is handled. Data "PAUSE" shows the play-start icon, "PLAYING" shows
        // the stop icon, and any other data changes nothing.
        if (event.code == 101) {
            if (event.data == "PAUSE") {
                if (getBinding().ivStopPlaySong != null) {
                    getBinding().ivStopPlaySong.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.icon_play_start
                        )
                    )
                }
            } else if (event.data == "PLAYING") {
                if (getBinding().ivStopPlaySong != null) {
                    getBinding().ivStopPlaySong.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.icon_play_stop
                        )
                    )
                }

            }
        }
    }

}
