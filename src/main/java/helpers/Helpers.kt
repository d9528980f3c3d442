/*
 * Joins prefix and value, e.g. concat(7, "id") gives "id7".
 */
package helpers

object Helpers {
    fun concat(value: Int, prefix: String) = prefix + value
}
