/*
 * Groups an optional ad with banner and navigation item lists, which default to empty lists.
 */
package com.quavoria.network.data

data class CollegeHomeDataResponse (
    var ad: CollegeItemInfo? = null,
    var bannerList: List<CollegeItemInfo>? = emptyList(),
    var navigationList: List<CollegeItemInfo>? = emptyList()
)
