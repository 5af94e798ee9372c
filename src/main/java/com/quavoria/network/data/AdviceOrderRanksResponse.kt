/*
 * Carries two rank lists, accept and answer, plus a month number, and every field may be null.
 */
package com.quavoria.network.data

import com.quavoria.data.AdviceOrderRanksInfo

data class AdviceOrderRanksResponse(var acceptRanks: List<AdviceOrderRanksInfo>? = null,
                                    var answerRanks: List<AdviceOrderRanksInfo>? = null,
                                    var month: Int? = null)
