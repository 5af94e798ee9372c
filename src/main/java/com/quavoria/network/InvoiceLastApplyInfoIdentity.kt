/*
 * Identity function over InvoiceDetailResponse with one shared INSTANCE. It takes the same input
 * type as InvoiceDetailIdentity but is a separate class.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceDetailResponse

/**
 * 发票信息上次抬头
 */
class InvoiceLastApplyInfoIdentity private constructor() : (InvoiceDetailResponse) -> InvoiceDetailResponse {
    override fun invoke(response: InvoiceDetailResponse): InvoiceDetailResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = InvoiceLastApplyInfoIdentity()
    }
}
