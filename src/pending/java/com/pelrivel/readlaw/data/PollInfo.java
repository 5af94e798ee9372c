package com.pelrivel.readlaw.data;

/**
 * What changed since the last poll, one flag per side-menu section.
 */
public class PollInfo {
    public boolean existNewArticle;
    public boolean existActivityUpdate;
    public boolean existJoinedCommentUpdate;
    public boolean existTopicUpdate;
}
