package com.pelrivel.readlaw.event;

/**
 * A page of an article's comments arrived (with its hot comments on the first page).
 */
public class CommentsLoadedEvent extends CommentEvent {
}
