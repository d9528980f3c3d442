// Stands in for an ad SDK's group of ad slots sharing one player host.
package slot

class AdSlotGroup(val host: Host) {
    val slots = ArrayList<Slot?>()

    class Host {
        var player: Any? = null
        var session: Any? = null
    }

    class Slot(val slotId: String) {
        var tracker: Tracker? = null
        var pending: Any? = null
        var disposed = false

        fun dispose(release: Boolean) {
            disposed = release
        }
    }

    fun interface Tracker {
        fun onRemoved(slotId: String)
    }
}
