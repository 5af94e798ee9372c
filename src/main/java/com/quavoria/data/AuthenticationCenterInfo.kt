/*
 * Nullable user id plus three integers; source defaults to 2, the others 0.
 */
package com.quavoria.data

data class AuthenticationCenterInfo(
        var userId: String? = null,
        var state: Int = 0,
        var source: Int = 2,
        var reAuthorization: Int = 0
)
