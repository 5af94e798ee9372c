/*
 * Top level of a push message: a message id, a display type string and a nested UmengPushBody,
 * each nullable and set without checks.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class UmengPushRoot {
    @Nullable
    private UmengPushBody body;
    @Nullable
    private String display_type;
    @Nullable
    private String msg_id;

    /**
     * Null when no body was set; reaching custom needs a null check at each level.
     */
    @Nullable
    public final UmengPushBody getBody() {
        return body;
    }

    @Nullable
    public final String getDisplay_type() {
        return display_type;
    }

    @Nullable
    public final String getMsg_id() {
        return msg_id;
    }

    public final void setBody(@Nullable UmengPushBody umengPushBody) {
        this.body = umengPushBody;
    }

    public final void setDisplay_type(@Nullable String display_type) {
        this.display_type = display_type;
    }

    public final void setMsg_id(@Nullable String msg_id) {
        this.msg_id = msg_id;
    }
}
