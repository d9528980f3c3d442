/*
 * A fun interface, so a lambda can supply resumeWith with its untyped result.
 */
package coroutine

fun interface Resumable {
    fun resumeWith(result: Any?)
}
