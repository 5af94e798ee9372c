/*
 * Bundles a cooperation order with its taker, creator and myApplyInfo records into one mutable
 * holder.
 */
package com.quavoria.network.data

import com.quavoria.data.CooperationApplicant
import com.quavoria.data.CooperationOderInfo
import com.quavoria.data.OrderBasicUserInfo

/**
 * applyState is the only non-nullable field and starts at 0, while isApplied starts as null.
 */
data class CaseAgencyDetailResponse(
        var cooperationOrderInfo: CooperationOderInfo ?= null,
        var takerUser:CooperationApplicant ?=null,
        var creatorUser: OrderBasicUserInfo?=null,
        var isApplied:Boolean?= null,
        var myApplyInfo:CooperationApplicant?=null,
        var applyState:Int =0
)
