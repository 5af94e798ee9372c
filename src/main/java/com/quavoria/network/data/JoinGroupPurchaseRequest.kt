/*
 * Group order and course ids; courseId defaults to empty, groupOrderId to null.
 */
package com.quavoria.network.data

data class JoinGroupPurchaseRequest(var groupOrderId: String? = null, var courseId: String? = "")
