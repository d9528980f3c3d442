/*
 * Logs an error message, with the throwable's stack trace when one is given.
 */
package logutil

import android.util.Log

object LogUtil {
    fun error(tag: String, message: String, e: Throwable?) = Log.e(tag, message, e)
}
