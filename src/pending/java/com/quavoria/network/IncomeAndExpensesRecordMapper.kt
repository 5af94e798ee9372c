package com.quavoria.network

import com.quavoria.network.data.WalletPayment
import com.quavoria.network.data.WalletPaymentResponse

/**
 * Keeps only the payment entries; other wallet response fields are dropped.
 */
internal object IncomeAndExpensesRecordMapper : (WalletPaymentResponse) -> List<WalletPayment> {
    override fun invoke(response: WalletPaymentResponse): List<WalletPayment> = response.payments!!

}
