/*
 * A one-method interface with a single release action, so a lambda can implement it.
 */
package media

fun interface MediaPlayerHandle {
    fun release()
}
