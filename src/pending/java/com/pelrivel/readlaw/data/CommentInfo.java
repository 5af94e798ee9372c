package com.pelrivel.readlaw.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on an article, or a reply when parentCommentId is set.
 */
public class CommentInfo implements Serializable {
    public String commentId;
    public String parentCommentId;
    public String articleId;
    public String content;
    public String publishDate;
    public String smallImageUrl;
    public String bigImageUrl;
    public UserInfo userInfo;
    public UserInfo repliedUserInfo;
    public int childrenCommentNum;
    public boolean like;
    public int likeCount;
    public boolean hot;
    public ArrayList<CommentInfo> subCommentsInfo;
}
