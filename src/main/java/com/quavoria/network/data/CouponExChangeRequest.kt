/*
 * Holds a single nullable code string, null unless supplied.
 */
package com.quavoria.network.data

data class CouponExChangeRequest(var code: String? = null)
