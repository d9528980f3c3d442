package bus

import event.EventMessage
import registry.EventSubscriber

/** Hands each message to the registered subscribers; the last sticky one also goes to later ones. */
class EventBus {
    private val subscribers = LinkedHashSet<EventSubscriber>()
    private var sticky: EventMessage? = null

    fun register(subscriber: EventSubscriber) {
        if (subscribers.add(subscriber)) sticky?.let { subscriber.onEvent(it) }
    }

    fun postSticky(event: EventMessage) {
        sticky = event
        for (subscriber in subscribers.toList()) subscriber.onEvent(event)
    }

    companion object {
        private val default = EventBus()

        @JvmStatic
        fun getDefault() = default
    }
}
