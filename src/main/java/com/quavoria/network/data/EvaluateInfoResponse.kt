/*
 * Star rating, label list and content; star defaults to 0, labels to empty.
 */
package com.quavoria.network.data

data class EvaluateInfoResponse(
    var star: Int = 0,
    var labels: List<EvaluateInfo>? = emptyList(),
    var content: String? = null
)
