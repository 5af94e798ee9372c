/*
 * Pairs an optional user id with an optional list of phone numbers.
 */
package com.quavoria.network.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ContactInfoRequest {
    @Nullable
    private String userId;
    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * through getPhoneNumbers; null and empty lists are both accepted.
     */
    @Nullable
    private List<String> phoneNumbers;

    @Nullable
    public final List<String> getPhoneNumbers() {
        return this.phoneNumbers;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setPhoneNumbers(@Nullable List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
