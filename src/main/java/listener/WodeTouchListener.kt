/*
 * Sets fcmEnabled on the fragment at the start of any touch gesture and returns false, so the view
 * still handles the event and its clicks.
 */
package listener

import android.view.MotionEvent
import android.view.View
import com.calrefen.qqdtbfq.ui.fragment.WodeFragment

/** 按下时在 Fragment 上做标记，不消费触摸事件。 */
class WodeTouchListener(private val fragment: WodeFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.fcmEnabled = true
        }
        return false
    }
}
