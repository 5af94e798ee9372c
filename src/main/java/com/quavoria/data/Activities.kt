/*
 * Holds an activity's ID, type code, end date and price.
 */
package com.quavoria.data

/**
 * All fields default to null; endDate stays an unparsed String.
 */
data class Activities (
        /**
         * 活动的ID
         */
        var id: String? = null,

        /**
         * 活动的类型
         */
        var type: Int? = null,

        /**
         * 活动的结束时间
         */
        var endDate: String? = null,

        /**
         * 活动的费用
         */
        var price: Double? = null
)
