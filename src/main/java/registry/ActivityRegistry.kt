package registry

import com.calrefen.qqdtbfq.ui.activity.MainActivity
import com.lzx.starrysky.service.MusicService

/**
 * Process-wide registry: the started activities by name, MainActivity's bound MusicService and
 * the tab selection.
 */
class ActivityRegistry private constructor() {
    val activities = HashMap<String, Any>()

    fun currentService(): MusicService? = (activities["MainActivity"] as? MainActivity)?.musicConnection?.service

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
