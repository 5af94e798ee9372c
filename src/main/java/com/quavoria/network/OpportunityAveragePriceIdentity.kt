/*
 * Function object that returns the OpportunityOrderAvgPrice it receives and makes no change to the
 * value.
 */
package com.quavoria.network

import com.quavoria.network.data.OpportunityOrderAvgPrice

internal object OpportunityAveragePriceIdentity: (OpportunityOrderAvgPrice) -> OpportunityOrderAvgPrice {
    override operator fun invoke(price: OpportunityOrderAvgPrice): OpportunityOrderAvgPrice {
        return price
    }
}
