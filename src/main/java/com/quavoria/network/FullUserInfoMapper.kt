/*
 * Passes the full user info response through untouched, returning the same instance received.
 */
package com.quavoria.network

import com.quavoria.network.data.FullUserInfoResponse

internal object FullUserInfoMapper : (FullUserInfoResponse) -> FullUserInfoResponse {
    override fun invoke(response: FullUserInfoResponse): FullUserInfoResponse = response
}
