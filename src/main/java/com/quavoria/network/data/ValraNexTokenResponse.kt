/*
 * Token response fields. Each is nullable, so any value that is missing stays null.
 */
package com.quavoria.network.data

data class ValraNexTokenResponse(
    var token_key: String? = null,
    var token_value: String? = null,
    var user_id: String? = null,
    var sdk_user_id: String? = null
)
