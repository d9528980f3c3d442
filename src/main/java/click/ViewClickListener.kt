package click

import android.app.Activity
import android.view.View

/** A screen's back button: closes [activity] (mode 3 the playlist page, 4 the web page). */
class ViewClickListener(private val activity: Activity, mode: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
