/*
 * Holds one cooperation applicant's profile, fees and application state as a mutable data class
 * whose every field has a default, so an empty instance can be built and filled later.
 */
package com.quavoria.data

/**
 * Equality and copy cover all fields; nullable fields default to null, except count, which starts
 * at 0, while the three cost-inclusion flags start true.
 */
data class CooperationApplicant(
        var hanukkahId: String? = null,
        var name:String? = null,
        var avatarUrl:String? = null,
        var city: String? = null,
        var lawFirm: String? = null,
        var count: Int? = 0,
        var privilege: Int? = null,
        var chargeStandard: String? = null,
        var remark: String? = null,
        var lawFirmPosition: String? = null,
        var phoneNumber: String? = null,
        var averageCost: Int? = null,
        var applyStatus: Int? = null,
        var grade: Double = 0.0,
        var deliveryCostInclude: Boolean = true,
        var adminAndReplicationCostInclude: Boolean = true,
        var transportationInclude: Boolean = true,
        var registrationTime: Int = 1,
        var yearOfWorking: Long = 1L,
        var applyDate: Long? = null
)
