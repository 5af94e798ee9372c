/*
 * Returns the judgement count response as received, without reading or changing any field.
 */
package com.quavoria.network

import com.quavoria.network.data.JudgementCountResponse

internal object JudgementCountMapper : (JudgementCountResponse) -> JudgementCountResponse {
    override fun invoke(response: JudgementCountResponse): JudgementCountResponse = response

}
