/*
 * Holds a fixed comment page size constant of 20.
 */
package com.quavoria.victory.comment;

public final class CommentPageSize {

    public static final int PAGE_SIZE = 20;
}
