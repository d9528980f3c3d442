// Stands in for an ad SDK's bidding win notice.
package bidding

class WinNotifier(val sender: WinSender, val cpm: Double) {
    fun interface WinSender {
        fun sendWinNotification(price: Int)
    }
}
