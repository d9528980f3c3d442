// Stands in for the phone maker's identifier SDK: counts of OAID/VAID/AAID reads for its statistics
// provider; the cache it makes is its client.
package identifier

import android.content.Context

class IdentifierCache(val context: Context) {
    init {
        client = this
    }

    companion object {
        lateinit var client: IdentifierCache
        var oaidA = 0; var oaidB = 0; var oaidC = 0; var oaidValue = 0
        var vaidA = 0; var vaidB = 0; var vaidC = 0; var vaidValue = 0
        var aaidA = 0; var aaidB = 0; var aaidC = 0; var aaidValue = 0

        fun buildIdValue(cache: IdentifierCache, a: Int, b: Int, c: Int, value: Int) =
            "${cache.context.packageName},$a,$b,$c,$value"
    }
}
