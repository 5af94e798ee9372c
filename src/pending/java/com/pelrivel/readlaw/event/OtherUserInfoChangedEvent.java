package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.UserInfo;

/**
 * Another user's details arrived, with whether they are the signed-in user's friend.
 */
public class OtherUserInfoChangedEvent {
    private final UserInfo userInfo;
    private final boolean friend;

    public OtherUserInfoChangedEvent(UserInfo userInfo, boolean friend) {
        this.userInfo = userInfo;
        this.friend = friend;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isFriend() {
        return friend;
    }
}
