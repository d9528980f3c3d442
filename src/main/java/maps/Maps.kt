/*
 * Builds a read-only map from name-value pairs; a later duplicate key wins.
 */
package maps

object Maps {
    fun of(pairs: Array<out Pair<String, Any?>>) = mapOf(*pairs)
}
