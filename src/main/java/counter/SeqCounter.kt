package counter

import prefs.ClientRegistry

/** A stored sequence number: each get adds step to the number under key and returns it. */
object SeqCounter {
    fun get(step: Int, key: String): Int {
        val next = ClientRegistry.getInstance().getInt(key, 0) + step
        ClientRegistry.getInstance().putInt(key, next)
        return next
    }
}
