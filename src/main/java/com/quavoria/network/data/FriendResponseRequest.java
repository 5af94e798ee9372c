/*
 * Answers a friend request with the user id, the id of the requesting user and an int response
 * code.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class FriendResponseRequest {
    @Nullable
    private String userId;
    @Nullable
    private String requestUserId;
    /**
     * A primitive int, so an unset response reads as 0. The meaning of each value is not defined
     * in this class, and no range is checked.
     */
    private int response;

    @Nullable
    public final String getRequestUserId() {
        return this.requestUserId;
    }

    public final int getResponse() {
        return this.response;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setRequestUserId(@Nullable String requestUserId) {
        this.requestUserId = requestUserId;
    }

    public final void setResponse(int response) {
        this.response = response;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
