package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.UserInfo;

/**
 * The user an invite code names, with how the signed-in user stands to them (1 oneself, 2 already
 * a friend, otherwise not yet) and the server's result code.
 */
public class FriendInviteEvent {
    private final UserInfo userInfo;
    private final int status;
    private final int resultCode;

    public FriendInviteEvent(UserInfo userInfo, int status, int resultCode) {
        this.userInfo = userInfo;
        this.status = status;
        this.resultCode = resultCode;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getStatus() {
        return status;
    }

    public int getResultCode() {
        return resultCode;
    }
}
