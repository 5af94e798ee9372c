/*
 * Holds one nullable entityId string that defaults to null.
 */
package com.quavoria.network.data

data class ClickLaunchAdIdRequest(
        var entityId : String? = null
)
