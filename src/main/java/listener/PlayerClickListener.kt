/*
 * Each click asks StarrySky's control for the action. Mode 0 pauses or resumes with restoreMusic,
 * going by isPlaying; any mode other than 0 or 1 skips forward.
 */
package listener

import android.view.View
import com.lzx.starrysky.StarrySky

/** The player buttons: 0 play or pause, 1 previous, 2 next. */
class PlayerClickListener(private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val control = StarrySky.with()
        when (mode) {
            0 -> if (control.isPlaying()) control.pauseMusic() else control.restoreMusic()
            1 -> control.skipToPrevious()
            else -> control.skipToNext()
        }
    }
}
