package callback

import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity

/** The play detail page's ad callback: errors and skips go to the page. */
class PlayCallback(private val activity: PlayDetailActivity) {
    fun onError(error: String?) = activity.onError(error)
    fun onSkipped() = activity.onSkipped()
}
