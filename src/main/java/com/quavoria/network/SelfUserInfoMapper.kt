/*
 * Extracts the FullUserInfo from its response wrapper; the !! throws NullPointerException when
 * userInfo is null.
 */
package com.quavoria.network

import com.quavoria.data.FullUserInfo
import com.quavoria.network.data.FullUserInfoResponse

object SelfUserInfoMapper : Function1<FullUserInfoResponse, FullUserInfo> {
    override fun invoke(fullUserInfoResponse: FullUserInfoResponse): FullUserInfo {
        return fullUserInfoResponse.userInfo!!

    }

}
