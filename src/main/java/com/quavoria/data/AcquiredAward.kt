/*
 * Mutable record of a user's acquired award, its granting organization and when.
 */
package com.quavoria.data

/**
 * All fields default to null, so an empty instance can be built; year and month carry no range
 * check.
 */
data class AcquiredAward (
        /**
         * id
         */
        var id: String? = null,

        /**
         * 奖项的名称
         */
        var awardName: String? = null,

        /**
         * 组织机构的名称
         */
        var organizationName: String? = null,

        /**
         * 获得奖项的年
         */
        var year: Int? = null,

        /**
         * 获得奖项的月
         */
        var month: Int? = null,

        /**
         * 用户ID
         */
        var userId: String? = null

)
