/*
 * Names two users by id: the acting user and the user to be followed. Both are optional strings,
 * and nothing here stops the two ids from being equal.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class FollowAuthorRequest {
    @Nullable
    private String userId;
    @Nullable
    private String followedUserId;

    @Nullable
    public final String getFollowedUserId() {
        return this.followedUserId;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setFollowedUserId(@Nullable String followedUserId) {
        this.followedUserId = followedUserId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
