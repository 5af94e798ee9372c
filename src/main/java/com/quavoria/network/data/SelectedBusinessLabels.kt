/*
 * Holds one chosen business label's id, name and category id, each nullable and null by default.
 */
package com.quavoria.network.data

data class SelectedBusinessLabels(
    var businessLabelId: String? = null,
    var businessLabelName: String? = null,
    var businessLabelCategoryId: String? = null
)
