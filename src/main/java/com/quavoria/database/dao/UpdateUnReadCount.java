/*
 * Holds two distinct int codes, 1 and 2, for unread-count updates; the stateless INSTANCE is its
 * only object.
 */
package com.quavoria.database.dao;

import org.jetbrains.annotations.NotNull;

public final class UpdateUnReadCount {

    private UpdateUnReadCount() {
    }

    @NotNull
    public static final UpdateUnReadCount INSTANCE = new UpdateUnReadCount();

    public static final int CLEAR_ALL_UNREAD_COUNT = 1;
    public static final int REMOVE_UNREAD_COUNT = 2;
}
