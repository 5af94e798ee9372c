/*
 * Holds a form description for a course; formComponentList starts as an empty list rather than
 * null, though it can still be assigned null.
 */
package com.quavoria.network.data

data class PaymentWithUserInfoResponse(
		var courseId: String? = null,
		var formId: String? = null,
		var name: String? = null,
		var title: String? = null,
		var guideLanguage: String? = null,
		var formComponentList: List<FormComponentInfo>? = emptyList()
)
