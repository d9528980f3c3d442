/*
 * Describable objects write themselves into a Description, whose append methods each return a
 * Description, allowing chained calls.
 */
package describe

fun interface Describable {
    fun describeTo(description: Description)
}

interface Description {
    fun appendText(text: String?): Description
    fun appendValue(value: Any?): Description
    fun appendList(separator: String?, values: List<*>): Description
    fun appendDescriptionOf(f: Describable): Description
}
