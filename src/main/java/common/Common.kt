/*
 * Shared helpers: a main-thread Handler, number-to-Long and ms-to-mm:ss conversion, an
 * error-forwarding Runnable and an LRU cache.
 */
package common

import android.os.Handler
import android.os.Looper

object MainThread {
    val instance = Handler(Looper.getMainLooper())
}

object TimeUtils {
    fun asLong(value: Any?): Long = (value as? Number)?.toLong() ?: 0L

    fun formatTime(ms: Int): String {
        val s = ms / 1000
        // 125000 ms gives s = 125, so "02:05".
        return "%02d:%02d".format(s / 60, s % 60)
    }
}

class TaskRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        (target as audio.AudioRenderer.EventDispatcher).onError(arg as Exception?)
    }
}

class ModelCache(size: Int) : android.util.LruCache<Any, Any>(size)
