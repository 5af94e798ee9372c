/*
 * Holds a single nullable openIdApp value, which is null by default.
 */
package com.quavoria.network.data

data class BindWeChatRequest(
        var openIdApp: String? = null
)
