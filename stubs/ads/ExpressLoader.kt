// Stands in for an ad SDK's loader; it never has an ad, destroy drops whatever it holds.
package ads

class ExpressLoader {
    var ad: Any? = null

    fun destroy() {
        ad = null
    }
}
