/*
 * Carries lists of SubscribeData and City entries, both null unless supplied.
 */
package com.quavoria.data

data class OpportunitySubscribeResponse(
        var orderTypeDatas: List<SubscribeData>? = null,
        var cityDatas: List<City>? = null
)
