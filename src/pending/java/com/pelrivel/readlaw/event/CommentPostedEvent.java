package com.pelrivel.readlaw.event;

/**
 * A reply was posted; comment is the new reply.
 */
public class CommentPostedEvent extends CommentEvent {
}
