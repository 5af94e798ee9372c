/*
 * Carries one count of new friend requests as a primitive int, so it reads 0 until it is set.
 */
package com.quavoria.network.data;

public final class FriendRequestResponse {
    private int newFriendRequestCount;

    public final int getNewFriendRequestCount() {
        return this.newFriendRequestCount;
    }

    public final void setNewFriendRequestCount(int newFriendRequestCount) {
        this.newFriendRequestCount = newFriendRequestCount;
    }
}
