/*
 * Returns the commentLabels list from the labels response directly; without a null assertion, that
 * property must already be a non-null list to compile.
 */
package com.quavoria.network

import com.quavoria.data.EvaluateLabels
import com.quavoria.network.data.EvaluateLabelsResponse

internal object EvaluateLabelsMapper : (EvaluateLabelsResponse) -> List<EvaluateLabels> {
    override fun invoke(response: EvaluateLabelsResponse): List<EvaluateLabels> = response.commentLabels
}
