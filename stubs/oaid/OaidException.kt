// Stands in for the OAID SDK's error.
package oaid

class OaidException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.toString(), cause)
}
