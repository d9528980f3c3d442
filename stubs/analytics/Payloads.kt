// Stands in for the analytics SDK's event payloads.
package analytics

object Payloads {
    const val exitEvent = "exit"
}
