/*
 * A weak reference carrying a key, enqueued once its referent is collected.
 */
package ref

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class TrackedRef(referent: Any, queue: ReferenceQueue<Any>, val key: Any?) : WeakReference<Any>(referent, queue)
