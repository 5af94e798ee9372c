/*
 * Request carrying one nullable Double money amount, defaulting to null.
 */
package com.quavoria.network.data

data class ExtractBalanceRequest(var money:Double? = null)
