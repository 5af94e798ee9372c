/*
 * Holds a friend request: the user id, an invite user id and an optional message. The three
 * strings are independent and unchecked, so a null or empty message is kept as given, and the two
 * ids may be equal.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class FriendAddRequest {
    @Nullable
    private String userId;
    @Nullable
    private String inviteUserId;
    @Nullable
    private String friendRequestMsg;

    @Nullable
    public final String getFriendRequestMsg() {
        return this.friendRequestMsg;
    }

    @Nullable
    public final String getInviteUserId() {
        return this.inviteUserId;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setFriendRequestMsg(@Nullable String friendRequestMsg) {
        this.friendRequestMsg = friendRequestMsg;
    }

    public final void setInviteUserId(@Nullable String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
