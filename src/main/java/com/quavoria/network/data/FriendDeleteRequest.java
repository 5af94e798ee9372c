/*
 * Names a user and the user to delete from their friends, both as nullable strings set separately.
 * No check links or compares the two ids.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class FriendDeleteRequest {
    @Nullable
    private String userId;
    @Nullable
    private String deleteUserId;

    @Nullable
    public final String getDeleteUserId() {
        return this.deleteUserId;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setDeleteUserId(@Nullable String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
