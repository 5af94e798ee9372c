/*
 * Holds one message entry. It can refer to an article, a comment and that comment's parent, a
 * sender user and a target user, and it also carries message text, an id, a type code, counts and
 * a time string. Every reference field is nullable and independent, so which ones are filled
 * depends on who builds the instance, and readers must null-check each one. Getters return the
 * stored objects themselves, so a change made to a returned ArticleInfo, CommentInfo or
 * BasicUserInfo is seen by every holder of this message.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class MessageInfo {
    @Nullable
    private ArticleInfo articleInfo;

    @Nullable
    private CommentInfo commentInfo;

    /**
     * count and friendRequestCount are two separate counters, both 0 until set. Neither is
     * computed from the other fields.
     */
    private int count;

    private int friendRequestCount;

    /**
     * Friend request text, kept apart from message; either one may be null.
     */
    @Nullable
    private String friendRequestMsg;

    private int invitedMeStatus;

    @Nullable
    private String message;

    @Nullable
    private String messageId;

    /**
     * Both commentInfo and parentCommentInfo are CommentInfo, and setting one does not touch the
     * other.
     */
    @Nullable
    private CommentInfo parentCommentInfo;

    @Nullable
    private BasicUserInfo senderUserInfo;

    @Nullable
    private BasicUserInfo targetUserInfo;

    /**
     * A plain int with no values defined here; it is 0 unless set.
     */
    private int type;

    /**
     * The time is kept as a raw string, with no parsing or format check.
     */
    @Nullable
    private String updateTime;

    @Nullable
    public final ArticleInfo getArticleInfo() {
        return articleInfo;
    }

    @Nullable
    public final CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public final int getCount() {
        return count;
    }

    public final int getFriendRequestCount() {
        return friendRequestCount;
    }

    @Nullable
    public final String getFriendRequestMsg() {
        return friendRequestMsg;
    }

    public final int getInvitedMeStatus() {
        return invitedMeStatus;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final String getMessageId() {
        return messageId;
    }

    @Nullable
    public final CommentInfo getParentCommentInfo() {
        return parentCommentInfo;
    }

    @Nullable
    public final BasicUserInfo getSenderUserInfo() {
        return senderUserInfo;
    }

    @Nullable
    public final BasicUserInfo getTargetUserInfo() {
        return targetUserInfo;
    }

    public final int getType() {
        return type;
    }

    @Nullable
    public final String getUpdateTime() {
        return updateTime;
    }

    public final void setArticleInfo(@Nullable ArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }

    public final void setCommentInfo(@Nullable CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setFriendRequestCount(int friendRequestCount) {
        this.friendRequestCount = friendRequestCount;
    }

    public final void setFriendRequestMsg(@Nullable String friendRequestMsg) {
        this.friendRequestMsg = friendRequestMsg;
    }

    public final void setInvitedMeStatus(int invitedMeStatus) {
        this.invitedMeStatus = invitedMeStatus;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setMessageId(@Nullable String messageId) {
        this.messageId = messageId;
    }

    public final void setParentCommentInfo(@Nullable CommentInfo parentCommentInfo) {
        this.parentCommentInfo = parentCommentInfo;
    }

    public final void setSenderUserInfo(@Nullable BasicUserInfo senderUserInfo) {
        this.senderUserInfo = senderUserInfo;
    }

    public final void setTargetUserInfo(@Nullable BasicUserInfo targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdateTime(@Nullable String updateTime) {
        this.updateTime = updateTime;
    }
}
