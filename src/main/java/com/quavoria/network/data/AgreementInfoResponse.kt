/*
 * Holds content, button and frame titles; isForce is nullable but defaults to false.
 */
package com.quavoria.network.data

data class AgreementInfoResponse(var content:String?=null,var btnTitle:String?=null,var isForce:Boolean?=false,
    var frameTitle:String?=null
)
