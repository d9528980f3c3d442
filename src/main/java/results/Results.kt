/*
 * Wraps a throwable in a Failure value.
 */
package results

import basics.Failure

object Results {
    fun failure(e: Throwable) = Failure(e)
}
