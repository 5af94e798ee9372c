/*
 * Wraps evaluation labels; commentLabels has no default, so it must be passed.
 */
package com.quavoria.network.data

import com.quavoria.data.EvaluateLabels

data class EvaluateLabelsResponse(
    var commentLabels:List<EvaluateLabels>
)
