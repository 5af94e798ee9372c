package event

/**
 * Posted on EventBus when what a list shows may have changed; screens that subscribe reload on
 * their next resume. The more specific events below are RefreshEvents too.
 */
open class RefreshEvent
