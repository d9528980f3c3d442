// Stands in for the OAID SDK's result callback.
package oaid

interface OaidCallback {
    fun onOAIDGetComplete(oaid: String?)
    fun onOAIDGetError(e: Exception?)
}
