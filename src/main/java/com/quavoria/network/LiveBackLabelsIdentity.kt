/*
 * Returns the same List<LiveBackLabelsResponse> it receives, with no filtering, through the single
 * INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveBackLabelsResponse

class LiveBackLabelsIdentity private constructor() : (List<LiveBackLabelsResponse>) -> List<LiveBackLabelsResponse> {

    override fun invoke(list: List<LiveBackLabelsResponse>): List<LiveBackLabelsResponse> {
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = LiveBackLabelsIdentity()
    }
}
