/*
 * Request body naming the sales order and sales activity, both optional.
 */
package com.quavoria.network.data

data class TTongCodePayRequest(

    var salesOrderId:String? = null,
    var salesActivityId:String? = null


)
