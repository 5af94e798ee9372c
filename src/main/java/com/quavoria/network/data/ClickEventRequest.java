/*
 * Gathers six optional strings that describe one click event: its name, the sending and target
 * user ids, a message id, an article id and a free-form info text. Nothing ties the fields
 * together, so a caller sets only those that apply and the rest stay null.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class ClickEventRequest {
    /**
     * Each field below starts as null and changes only through its setter, which overwrites any
     * earlier value without a check.
     */
    @Nullable
    private String name;
    @Nullable
    private String sendUserId;
    @Nullable
    private String targetUserId;
    @Nullable
    private String messageId;
    @Nullable
    private String articleId;
    /**
     * Free-form text with no format imposed here; whatever string is passed is kept as is.
     */
    @Nullable
    private String info;

    @Nullable
    public final String getArticleId() {
        return this.articleId;
    }

    @Nullable
    public final String getInfo() {
        return this.info;
    }

    @Nullable
    public final String getMessageId() {
        return this.messageId;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getSendUserId() {
        return this.sendUserId;
    }

    @Nullable
    public final String getTargetUserId() {
        return this.targetUserId;
    }

    public final void setArticleId(@Nullable String articleId) {
        this.articleId = articleId;
    }

    public final void setInfo(@Nullable String info) {
        this.info = info;
    }

    public final void setMessageId(@Nullable String messageId) {
        this.messageId = messageId;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSendUserId(@Nullable String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public final void setTargetUserId(@Nullable String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
