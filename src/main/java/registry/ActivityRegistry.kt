package registry

import android.app.Activity
import com.calrefen.qqdtbfq.ui.activity.MainActivity
import com.lzx.starrysky.service.MusicService

/**
 * Process-wide registry: the started activities by name, the bound MusicService (set by the
 * connection) and the tab selection.
 */
class ActivityRegistry private constructor() {
    val activities = HashMap<String, Activity>()
    var service: MusicService? = null

    fun currentService(): MusicService? = service

    /** Preloads the tab's interstitial once MainActivity is registered (between onStart and onStop). */
    fun selectTab(index: Int) {
        (activities["MainActivity"] as? MainActivity)?.preloadTabAd(index)
    }

    companion object {
        private val instance = ActivityRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
