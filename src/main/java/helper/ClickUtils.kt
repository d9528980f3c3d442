package helper

import android.view.View

/** Click binding that drops a second click within 500 ms, so a double tap acts once. */
object ClickUtils {
    private var lastClick = 0L

    fun bindClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick >= 500) {
                lastClick = now
                listener.onClick(it)
            }
        }
    }
}
