/*
 * Carries only an optional cancellation reason string, stored and returned unchanged, and null if
 * it was never set.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class EnquiryOrderCancelRequest {
    @Nullable
    private String reason;

    @Nullable
    public final String getReason() {
        return this.reason;
    }

    public final void setReason(@Nullable String reason) {
        this.reason = reason;
    }
}
