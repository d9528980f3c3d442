// Stands in for the analytics SDK's event dispatch: events are queued here, a flush moves them to sent;
// nothing leaves the machine.
package dispatch

import android.content.Context

object Sender {
    class Event(val code: Int, val handler: Any?, val data: Any?)

    val queue = ArrayList<Event>()
    val sent = ArrayList<Event>()

    @Synchronized
    fun isSendable(code: Int) = queue.any { it.code == code }

    @Synchronized
    fun send(context: Context?, code: Int, handler: Any?, data: Any?) {
        queue += Event(code, handler, data)
    }

    @Synchronized
    fun flush() {
        sent += queue
        queue.clear()
    }
}
