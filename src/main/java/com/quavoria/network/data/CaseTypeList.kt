/*
 * Holds a nullable code and name, plus a nullable selection flag that starts false.
 */
package com.quavoria.network.data

data class CaseTypeList(
        var code:Long? = null,
        var name: String? = null,
        var isSelect: Boolean? = false
)
