/*
 * Lets an owner pass its destroy event to objects that need cleanup.
 */
package com.quavoria.core;

public interface Destroyable {
    void onDestroy();
}
