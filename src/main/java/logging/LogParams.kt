package logging

/** The log fields as the (name, value) list GlobalApi.sendLog takes. */
object LogParams {
    fun toList(params: Map<String, Any?>): List<Pair<String, Any?>> = params.toList()
}
