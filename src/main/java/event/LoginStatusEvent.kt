package event

/** The user logged in or out. */
class LoginStatusEvent : RefreshEvent()
