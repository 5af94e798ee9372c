/*
 * Holds a single nullable id that names the item to delete; no other data goes with it.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class DeleteByIdRequest {
    @Nullable
    private String id;

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }
}
