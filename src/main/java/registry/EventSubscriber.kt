package registry

import event.EventMessage

/** Gets the messages posted on the EventBus once registered there. */
interface EventSubscriber {
    fun onEvent(event: EventMessage)
}
