/*
 * Pairs a license and user id with a used flag that defaults to false.
 */
package com.quavoria.network.data

data class LawyerLicenseUsedResponse(
		var license : String? = null,
		var licenseUsed : Boolean = false,
		var userId : String? = null
)
