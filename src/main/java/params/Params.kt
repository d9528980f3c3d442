/*
 * Sources and holders of string-keyed parameter maps with any values.
 */
package params

fun interface ParamSource {
    fun entries(): Map<String, Any?>
}

class ExtraParams : HashMap<String, Any?>()

class ParamsHolder {
    var map: Map<String, Any?>? = null
    var extras: ExtraParams? = null
}
