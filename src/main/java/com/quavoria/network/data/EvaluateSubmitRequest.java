/*
 * Submits an evaluation of an order: the order id, a label comment, a free custom comment, a score
 * and an order type. Score and order type are boxed Integers, so each stays null until set, and no
 * range is enforced on the score.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class EvaluateSubmitRequest {
    @Nullable
    private String orderId;
    @Nullable
    private String labelComment;
    @Nullable
    private String customComment;
    /**
     * Null differs from 0 here. Code that unboxes getScore or getOrderType into an int has to
     * handle null first, or it throws NullPointerException.
     */
    @Nullable
    private Integer score;
    @Nullable
    private Integer orderType;

    @Nullable
    public final String getCustomComment() {
        return this.customComment;
    }

    @Nullable
    public final String getLabelComment() {
        return this.labelComment;
    }

    @Nullable
    public final String getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final Integer getOrderType() {
        return this.orderType;
    }

    @Nullable
    public final Integer getScore() {
        return this.score;
    }

    public final void setCustomComment(@Nullable String customComment) {
        this.customComment = customComment;
    }

    public final void setLabelComment(@Nullable String labelComment) {
        this.labelComment = labelComment;
    }

    public final void setOrderId(@Nullable String orderId) {
        this.orderId = orderId;
    }

    public final void setOrderType(@Nullable Integer orderType) {
        this.orderType = orderType;
    }

    public final void setScore(@Nullable Integer score) {
        this.score = score;
    }
}
