/*
 * Keeps a set of registered clients beside a Handler; unregister removes one.
 */
package client

import android.os.Handler

class ClientRegistry(val handler: Handler) {
    val registered = HashSet<Any>()

    fun unregister(client: Any) = registered.remove(client)
}
