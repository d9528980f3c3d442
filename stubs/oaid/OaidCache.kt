// Stands in for the OAID SDK's store of the last OAID read.
package oaid

class OaidCache {
    var oaid: String? = null

    companion object {
        val shared = OaidCache()
    }
}
