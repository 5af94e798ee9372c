package com.pelrivel.readlaw.data;

import java.io.Serializable;

/**
 * One entry of the user's timeline; type chooses which of the other parts are set.
 */
public class MessageInfo implements Serializable {
    public int type;
    public String updateTime;
    public UserInfo senderUserInfo;
    public UserInfo targetUserInfo;
    public ArticleInfo articleInfo;
    public CommentInfo commentInfo;
    public CommentInfo parentCommentInfo;
    /** 1 request pending, 2 accepted, 3 refused. */
    public int invitedMeStatus;
    public int friendRequestCount;
}
