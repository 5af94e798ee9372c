/*
 * Describes one selectable option; type defaults to 1 and selected to false.
 */
package com.quavoria.network.data

data class CaseOperationTypes(
        var id:String ? =null,
        var type: Int? = 1,
        var name:String ? = null,
        var selected: Boolean ?= false
)
