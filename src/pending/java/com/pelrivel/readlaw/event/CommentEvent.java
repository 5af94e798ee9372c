package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.CommentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the comment events carry. type 0 is a first page, 1 a further page. comment is a single new
 * comment or reply; comments and hotComments are pages of an article's comments (articleId) or of
 * one comment's replies (commentId).
 */
public class CommentEvent {
    public int type;
    public String articleId;
    public String commentId;
    public CommentInfo comment;
    public List<CommentInfo> comments = new ArrayList<>();
    public List<CommentInfo> hotComments = new ArrayList<>();
}
