// Stands in for the analytics SDK's exit send policy: flushes what is queued.
package analytics

import android.content.Context
import dispatch.Sender

object ExitStrategy {
    fun flush(context: Context?) = Sender.flush()
}
