/*
 * Holds one order's details in a mutable data class; every property is nullable and defaults to
 * null, so an instance can be built with no arguments.
 */
package com.quavoria.data

/**
 * Only orderStatus is an Int; the quoted price stays text.
 */
data class QuavoriaOrderInfo (
        var id: String? = null,      //单id
        var orderId: String? = null,    //申请id
        var chargeStandard: String? = null, // 收费标准
        var province: String? = null,       //  省份
        var city: String? = null,           //  城市
        var address: String? = null,        //  详细地址
        var detail: String? = null,         //  律师备注详情
        var quotationPrice: String? = null, //  报价
        var requirement: String? = null,     // 需求描述
        var orderStatus:   Int?=null,
        var subOrderTypeName:   String? = null
        )
