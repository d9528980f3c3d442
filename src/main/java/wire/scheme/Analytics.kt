/*
 * State holders for analytics: an activity count with foreground listeners, a set of weak
 * references pruned through their queue, validation error texts and reserved property names, and a
 * session whose id is created on first request.
 */
package wire.scheme

import android.content.Context
import ref.TrackedRef
import java.lang.ref.ReferenceQueue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ActivityCounter {
    var count = 0
    var isForeground = false
    val listeners = ArrayList<Listener>()

    interface Listener {
        fun onForeground()
        fun onBackground()
    }
}

class ForegroundTracker {
    var inForeground = false
    var hasStarted = false
    val sessionListeners = ArrayList<Any>()
}

class ReferenceCleaner {
    val queue = ReferenceQueue<Any>()
    /**
     * A concurrent key set, so references can be added and removed from different threads.
     */
    val refs: MutableSet<TrackedRef> = ConcurrentHashMap.newKeySet()

    fun cleanUp(ref: TrackedRef) {
        refs.remove(ref)
    }
}

object ResultCode {
    const val value = 1
}

object ErrorTexts {
    const val INVALID_EVENT = "事件ID不合法: 不能为空且不超过128字节"
    const val RESERVED_EVENT = "事件ID是保留字, 不能使用"
    const val RESERVED_PROPERTY = "属性名是保留字, 不能使用"
    const val EMPTY_MAP = "属性map不能为空"
    const val INVALID_KEY = "属性名不合法: 不能为空且不超过128字节"
    const val NULL_VALUE = "属性值不能为null"
    const val INVALID_VALUE = "属性值不合法: 不能超过256字节"
}

object ReservedKeys {
    val KEYS = arrayOf("id", "ts", "du", "ds", "pn", "token", "session_id", "device_id")
}

/** The analytics session: one id from start until [refresh] finds it gone. */
class Session {
    var id: String? = null
    var start = 0L

    /**
     * Creates an id only when none exists, so repeated calls return the same id.
     */
    fun tokenFor(context: Context?): String = id ?: UUID.randomUUID().toString().also {
        id = it
        start = System.currentTimeMillis()
    }

    /**
     * Null when no session exists or the time precedes its start; with start 1000, time 999 gives
     * null and time 1000 gives the id.
     */
    fun tokenAt(time: Long): String? = if (id != null && time >= start) id else null

    companion object {
        private val instance = Session()
        var context: Context? = null

        fun getInstance() = instance

        fun prepare(context: Context?): Context? {
            // Keeps the application context and ignores null, so an earlier context stays.
            if (context != null) this.context = context.applicationContext
            return context
        }

        fun refresh(context: Context?) {
            instance.tokenFor(prepare(context))
        }
    }
}
