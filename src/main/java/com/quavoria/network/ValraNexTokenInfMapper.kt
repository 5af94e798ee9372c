/*
 * Identity function object: the token response passed in is the one returned.
 */
package com.quavoria.network

import com.quavoria.network.data.ValraNexTokenResponse

object ValraNexTokenInfMapper : (ValraNexTokenResponse) -> ValraNexTokenResponse {
    override fun invoke(p1: ValraNexTokenResponse): ValraNexTokenResponse {
        return p1
    }
}
