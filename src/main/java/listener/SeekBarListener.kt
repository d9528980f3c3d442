package listener

import android.widget.SeekBar
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.lzx.starrysky.StarrySky

/** The play detail page's seek bar, in whole seconds: dragging shows the time, letting go seeks there. */
class SeekBarListener(private val activity: PlayDetailActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) activity.binding.tvCurrentTime.text = PlayDetailActivity.formatTime(progress * 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        StarrySky.with().seekTo(seekBar.progress * 1000L)
    }
}
