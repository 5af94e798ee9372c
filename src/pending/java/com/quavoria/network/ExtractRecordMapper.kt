package com.quavoria.network

import com.quavoria.network.data.WalletPayment
import com.quavoria.network.data.WalletPaymentResponse

/**
 * Extracts the payment entries, as IncomeAndExpensesRecordMapper also does.
 */
internal object ExtractRecordMapper :
    (WalletPaymentResponse) -> List<WalletPayment> {
    override fun invoke(response: WalletPaymentResponse): List<WalletPayment> = response.payments!!

}
