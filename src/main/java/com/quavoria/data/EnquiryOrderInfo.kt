/*
 * Holds one enquiry order's location, contact, status and price fields as nullable vars that
 * default to null, so an empty instance can be built and filled in later.
 */
package com.quavoria.data

data class EnquiryOrderInfo(
        var orderId: String? = null,
        var cityId: String? = null,
        var enquiryProvince: String? = null,
        var enquiryCity: String? = null,
        var enquiryAddress: String? = null,
        var pushCityId: Int? = null,
        var enquiryType: String? = null,
        var availableMaterial: String? = null,
        var contactName: String? = null,
        var contactPhone: String? = null,
        var detail: String? = null,
        var specialRequirements: String? = null,
        var orderStatus: Int? = null,
        var creatorId: String? = null,
        var takerId: String? = null,
        var price: Double? = null,
        var createDate: Long? = null,
        var realPrice: Double? = null,
        var offerPrice: Double? = null
) {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it.
     */
    val ORDER_FAILED = 6000
}
