/*
 * One label with text, a count defaulting to zero, and an unselected flag.
 */
package com.quavoria.network.data

data class LiveBackLabelsResponse(
    var content: String? = null,//内容
    var amount: Int? = 0,//总数
    var isSelect: Boolean = false//是否选中
)
