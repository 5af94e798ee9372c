/*
 * Pairs a user id with a nullable status, both defaulting to null.
 */
package com.quavoria.network.data

data class LawyerSubscribeRequest(
		var userId : String? = null,
		var status : Boolean? = null
)
