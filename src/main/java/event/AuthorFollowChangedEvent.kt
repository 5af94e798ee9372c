package event

/** The user followed or unfollowed an author. */
class AuthorFollowChangedEvent : RefreshEvent()
