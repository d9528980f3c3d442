/*
 * Reads the Settings.Secure android_id (null without a context) and a SharedPrefs string that
 * falls back to def when null.
 */
package core

import android.content.Context
import android.provider.Settings
import sharedprefs.SharedPrefs

object Identity {
    fun of(context: Context?): String? = context?.let { Settings.Secure.getString(it.contentResolver, "android_id") }
}

object Prefs {
    fun getString(context: Context?, key: String, def: String): String = SharedPrefs.of(context).getString(key, def) ?: def
}
