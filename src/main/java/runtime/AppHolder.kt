/*
 * One shared holder for a nullable context that callers set.
 */
package runtime

import android.content.Context

class AppHolder {
    var context: Context? = null

    companion object {
        val instance = AppHolder()
    }
}
