/*
 * A mutable key and value pair, both nullable and initially null.
 */
package pool

class PooledItem {
    var key: Any? = null
    var value: Any? = null
}
