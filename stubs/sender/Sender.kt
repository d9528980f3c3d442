// Stands in for the analytics SDK's event protocol that its dispatch hands events to.
package sender

import android.content.Context

class Sender {
    companion object {
        var context: Context? = null

        fun init(context: Context?) {
            if (context != null) this.context = context.applicationContext
        }
    }
}
