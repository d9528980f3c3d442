package event

/** The play detail page's stage message, code 101. */
class PlayStatusEvent : EventMessage()
