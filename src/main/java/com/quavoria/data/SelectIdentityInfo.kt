/*
 * Holds a phone string with nullable integer type and done fields defaulting to zero.
 */
package com.quavoria.data

data class SelectIdentityInfo(
        var phone: String? = null,
        var type: Int? = 0,
        var done : Int? = 0
)
