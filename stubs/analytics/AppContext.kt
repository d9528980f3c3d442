// Stands in for the analytics SDK's session listener and its application context.
package analytics

import android.content.Context

class AppContext {
    companion object {
        var context: Context? = null
    }
}
