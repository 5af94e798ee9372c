/*
 * Returns the payment-with-user-info response unchanged, so it can serve as a mapping step that
 * alters nothing.
 */
package com.quavoria.network

import com.quavoria.network.data.PaymentWithUserInfoResponse

object PaymentWithUserInfoMapper : Function1<PaymentWithUserInfoResponse, PaymentWithUserInfoResponse> {
    override fun invoke(response: PaymentWithUserInfoResponse): PaymentWithUserInfoResponse {
        return response
    }

}
