/*
 * Keeps selected and unselected label lists apart, each with its own element type and both
 * nullable.
 */
package com.quavoria.network.data

data class BusinessScopeLabel(var selectedBusinessLabels: List<SelectedBusinessLabels>? = null,
                         var unselectedBusinessLabels: List<UnSelectedBusinessLabels>? = null)
