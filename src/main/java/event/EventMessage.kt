package event

/** A message on the EventBus; code 101 carries the player's stage name in data. */
open class EventMessage {
    var code = 0
    var data: String? = null
}
