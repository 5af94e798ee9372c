/*
 * Identity function over the temporary user info response, returning the very object it receives.
 */
package com.quavoria.network

import com.quavoria.network.data.TempUserInfoResponse

internal object BaseUserInfoMapper :
    (TempUserInfoResponse) -> TempUserInfoResponse {
    override fun invoke(response: TempUserInfoResponse): TempUserInfoResponse = response

}
