/*
 * One process-wide mutable State holding a cached id and a Context.
 */
package holder

import android.content.Context

object SessionHolder {
    val session = State()

    class State {
        var cachedId: String? = null
        var context: Context? = null
    }
}
