/*
 * Function object that returns its Boolean argument unchanged.
 */
package com.quavoria.network

internal object HomeTabBadgeIdentity:(Boolean) -> Boolean {
    override operator fun invoke(b: Boolean) = b
}
