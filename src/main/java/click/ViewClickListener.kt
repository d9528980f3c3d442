package click

import android.app.Activity
import android.view.View

/** The back button of a screen: closes it. */
class ViewClickListener(private val activity: Activity, mode: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
