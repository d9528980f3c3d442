// Stands in for the analytics SDK's default event protocol instance.
package sender

object Senders {
    val DEFAULT = Sender()
}
