/*
 * Thin wrappers over android.util.Log: Logger logs info and errors under the caller's tag, while
 * ReportLog writes under the fixed tag MobclickRT.
 */
package logging

import android.util.Log

object Logger {
    fun info(tag: String, msg: String) = Log.i(tag, msg)
    fun error(tag: String, msg: String) = Log.e(tag, msg)
}

object ReportLog {
    fun report(message: String, level: Int, a: Any?, b: Any?) = Log.e("MobclickRT", message)
    fun warn(message: String) = Log.w("MobclickRT", message)
    fun debug(tag: String, message: String) = Log.d(tag, message)
}
