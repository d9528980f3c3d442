/*
 * Declares a renderer holding an event dispatcher, and an empty listener interface.
 */
package audio

import android.os.Handler

class AudioRenderer(val eventDispatcher: EventDispatcher) {
    class EventDispatcher(val handler: Handler?, val onError: (Exception?) -> Unit)
}

interface SinkListener
