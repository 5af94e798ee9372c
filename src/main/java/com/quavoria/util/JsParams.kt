/*
 * Holds a flat set of optional, mutable parameters in one data class with no methods of its own,
 * so callers read and set its properties directly.
 */
package com.quavoria.util

/**
 * Every property is a var, so equals and hashCode change when a field is reassigned. Most fields
 * default to null, but freePay and isNeedSharePoster start false, both image fields start empty,
 * and platformType and type are non-null with fixed defaults.
 */
data class JsParams(
        var url: String? = null,
        var title: String? = null,
        var extraInfo: ExtraInfo? = null,
        var courseId: String? = null,
        var columnId: String? = null,
        var courseType: Int? = null,
        var examPaperId: String? = null,
        var couponId: String? = null,
        var label: String? = null,
        var coursePrice: Int? = null,
        var courseTitle: String? = null,
        var coursePhoto: String? = null,
        var freePay: Boolean? = false,
        var isNeedSharePoster: Boolean? = false,
        var marketingChannel: Int? = null,
        var marketingId: String? = null,
        var marketingPrice: Int? = null,
        var descr: String? = null,
        var thumbImage: String? = null,
        var base64Str: String? = null,
        var image_url: String? = "",
        var image_base64Str: String? = "",
        var platformType: Int = 100,
        var articleId: String? = null,
        var groupOrderId: String? = null,
        var type: Int = 1,
        var payInfo: CommonPayInfo? = null,
        var userName: String? = null,
        var path: String? = null,
        var miniProgramType: Int? = null,
        var extra: Map<String, String>? = null

)
