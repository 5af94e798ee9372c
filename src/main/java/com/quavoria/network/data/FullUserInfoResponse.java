/*
 * Holds two independent FullUserInfo references, userInfo and fullUserInfo. Setting one leaves the
 * other untouched, and neither getter falls back to the other, so readers must check whichever one
 * is filled.
 */
package com.quavoria.network.data;

import com.quavoria.data.FullUserInfo;

import org.jetbrains.annotations.Nullable;

public final class FullUserInfoResponse {
    @Nullable
    private FullUserInfo userInfo;
    @Nullable
    private FullUserInfo fullUserInfo;

    @Nullable
    public final FullUserInfo getFullUserInfo() {
        return this.fullUserInfo;
    }

    @Nullable
    public final FullUserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setFullUserInfo(@Nullable FullUserInfo fullUserInfo) {
        this.fullUserInfo = fullUserInfo;
    }

    public final void setUserInfo(@Nullable FullUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
