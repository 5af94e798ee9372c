package com.quavoria.data;

import y4.e_2;

/**
 * Top level of a push message, with display_type and msg_id beside the body. Any of the three may
 * be null.
 */
public final class UmengPushRoot {
    @e_2
    private UmengPushBody body;
    @e_2
    private String display_type;
    @e_2
    private String msg_id;

    @e_2
    public final UmengPushBody getBody() {
        return body;
    }

    @e_2
    public final String getDisplay_type() {
        return display_type;
    }

    @e_2
    public final String getMsg_id() {
        return msg_id;
    }

    public final void setBody(@e_2 UmengPushBody umengPushBody) {
        this.body = umengPushBody;
    }

    public final void setDisplay_type(@e_2 String display_type) {
        this.display_type = display_type;
    }

    public final void setMsg_id(@e_2 String msg_id) {
        this.msg_id = msg_id;
    }
}
