/*
 * Lists codes, possibly null, and a free flag defaulting to false.
 */
package com.quavoria.network.data

data class TianTongCodeResponse (

    var tiantongCodes : List<TiantongCodeInfo>? = null,
    var free : Boolean= false

)
