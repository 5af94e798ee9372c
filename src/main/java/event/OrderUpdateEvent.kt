package event

/** An order changed (or the user logged in); order screens refresh their state. */
class OrderUpdateEvent(val updateType: String? = null)
