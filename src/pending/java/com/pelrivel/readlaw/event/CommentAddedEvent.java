package com.pelrivel.readlaw.event;

/**
 * A top-level comment was posted; comment is the new comment.
 */
public class CommentAddedEvent extends CommentEvent {
}
