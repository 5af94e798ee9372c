/*
 * Share kind codes: text 0, image 1 and link 2, as compile-time constants that callers inline.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class ShareType {
    public static final int TYPE_TEXT = 0;

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_LINK = 2;

    private ShareType() {
    }

    @NonNull
    public static final ShareType INSTANCE = new ShareType();
}
