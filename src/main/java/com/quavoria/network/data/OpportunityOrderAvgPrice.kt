/*
 * Carries a single nullable integer avgPrice, which is null unless set.
 */
package com.quavoria.network.data

data class OpportunityOrderAvgPrice (
    var avgPrice: Int? = null
)
