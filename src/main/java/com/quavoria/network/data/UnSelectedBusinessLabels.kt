/*
 * Groups a label category's name, id and labels with a false-by-default selected flag.
 */
package com.quavoria.network.data

data class UnSelectedBusinessLabels(
    var businessLabelCategoryName: String? = null,
    var businessLabelCategoryId: String? = null,
    var businessLabels: List<SelectedBusinessLabels>? = null,
    var selected: Boolean = false
)
