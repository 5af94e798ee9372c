/*
 * Six fields have no default and must be passed; the five nullable ones default to null.
 */
package com.quavoria.network.data

data class LegalDetailInfoResponse(
		var companyId: Int,
		var companyName: String? = null,
		var content: String,
		var groupCompanyId: Int,
		var isSuccess: Boolean,
		var mobile: String? = null,
		var permission: Boolean,
		var roleId: Int,
		var token: String? = null,
		var userName: String? = null,
		var userPhotoUrl: String? = null
)
