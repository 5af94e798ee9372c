/*
 * Holds a manager's name, identity, creation time and url, all nullable and null by default.
 */
package com.quavoria.data

data class OpportunityManager(
        var name: String? = null,
        var identity: String? = null,
        var createDate: Long? = null,
        var url: String? = null
)
