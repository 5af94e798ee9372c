package com.pelrivel.readlaw.event;

/**
 * A page of one comment's replies arrived.
 */
public class CommentListEvent extends CommentEvent {
}
