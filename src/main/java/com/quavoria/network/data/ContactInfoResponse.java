/*
 * Wraps one optional list of ContactInfo entries. The list reference is stored and returned as
 * given, so null means no list was set.
 */
package com.quavoria.network.data;

import com.quavoria.data.ContactInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ContactInfoResponse {
    @Nullable
    private List<ContactInfo> contacts;

    @Nullable
    public final List<ContactInfo> getContacts() {
        return this.contacts;
    }

    public final void setContacts(@Nullable List<ContactInfo> contacts) {
        this.contacts = contacts;
    }
}
