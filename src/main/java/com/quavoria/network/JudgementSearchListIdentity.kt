/*
 * Returns a JudgementSearchResultInfoResponse unchanged, typed as a function so it can be passed
 * as a value. INSTANCE is its only object, since the constructor is private.
 */
package com.quavoria.network

import com.quavoria.network.data.JudgementSearchResultInfoResponse

class JudgementSearchListIdentity private constructor(): (JudgementSearchResultInfoResponse) -> JudgementSearchResultInfoResponse {
    override fun invoke(response: JudgementSearchResultInfoResponse): JudgementSearchResultInfoResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = JudgementSearchListIdentity()
    }
}
