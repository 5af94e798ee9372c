/*
 * Carries two regulation counts as non-null Longs, both defaulting to zero.
 */
package com.quavoria.network.data

data class RegulationCount(
        var totalCount: Long = 0,//法规总数
        var monthValidCount: Long = 0 //本月更新数量
)
