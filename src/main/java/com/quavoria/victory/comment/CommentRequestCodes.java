/*
 * Holds two distinct request codes: 1000 for a comment and 1001 for a reply.
 */
package com.quavoria.victory.comment;

public final class CommentRequestCodes {

    public static final int REQUEST_COMMENT = 1000;

    public static final int REQUEST_REPLY = 1001;
}
