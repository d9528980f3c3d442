// Stands in for the analytics SDK's cloud config switches.
package config

object Config {
    val lock = Any()
    var initialized = false
    val switches = HashSet<String>()

    fun isEnabled(key: String) = key in switches
}
