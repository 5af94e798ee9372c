/*
 * Fills the fragment's balance row from a balance response, showing the formatted coin total
 * followed by a fixed suffix.
 */
package com.quavoria.user

import android.view.View
import com.quavoria.network.data.BalanceResponse
import com.quavoria.util.CommonUtils

/** Updates the balance area of [MainMyFragment] from [BalanceResponse]. */
class BalanceUpdater(private val fragment: MainMyFragment) : (BalanceResponse) -> Unit {
    override fun invoke(res: BalanceResponse) {
        val total = res.totalCoin
        // A null total counts as 0 and is shown as 0, while a negative total leaves the row
        // untouched.
        if ((total ?: 0) >= 0) {
            fragment.binding.detail.lyBalance.visibility = View.VISIBLE
            fragment.binding.detail.balanceTxt.text = CommonUtils.formatPrice(res.totalCoin ?: 0) + "示例币"
        }
    }
}
