/*
 * Holds comment and reply request codes with the same values as CommentRequestCodes.
 */
package com.quavoria.victory.comment.coursecomment;

public final class CourseCommentRequestCodes {

    public static final int REQUEST_COMMENT = 1000;

    public static final int REQUEST_REPLY = 1001;
}
