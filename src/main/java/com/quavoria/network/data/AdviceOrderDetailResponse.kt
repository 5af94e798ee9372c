/*
 * Groups an order detail with its answer list and its creator's user info in one mutable data
 * class.
 */
package com.quavoria.network.data

import com.quavoria.data.AdviceOrderInfo
import com.quavoria.data.AnswerInfo
import com.quavoria.data.JoinActivityInfo
import com.quavoria.data.OrderBasicUserInfo

/**
 * isAnswered defaults to false and joinActivity defaults to null when they are not supplied.
 */
data class AdviceOrderDetailResponse(var orderDetail: AdviceOrderInfo,
                                     var answers: List<AnswerInfo>,
                                     var creatorUser: OrderBasicUserInfo,
                                     var isAnswered: Boolean = false,
                                     var joinActivity:JoinActivityInfo?=null)
