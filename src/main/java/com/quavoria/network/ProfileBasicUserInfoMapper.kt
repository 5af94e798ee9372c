/*
 * Identity mapping for basic user info responses: the argument itself is returned, not a new
 * object.
 */
package com.quavoria.network

import com.quavoria.network.data.BasicUserInfoResponse

object ProfileBasicUserInfoMapper : Function1<BasicUserInfoResponse, BasicUserInfoResponse> {
    override fun invoke(basicUserInfoResponse: BasicUserInfoResponse): BasicUserInfoResponse {
        return basicUserInfoResponse
    }

}
