/*
 * Pairs an optional user id with an int flag. The flag reads as 0 until setFlag is called.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class FavArticleRequest {
    @Nullable
    private String userId;
    private int flag;

    public final int getFlag() {
        return this.flag;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
