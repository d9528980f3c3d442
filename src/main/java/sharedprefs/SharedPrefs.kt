/*
 * Opens the private analytics_track preferences; a null context throws NullPointerException.
 */
package sharedprefs

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {
    fun of(context: Context?): SharedPreferences = context!!.getSharedPreferences("analytics_track", Context.MODE_PRIVATE)
}
