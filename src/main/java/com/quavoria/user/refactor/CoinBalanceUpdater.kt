package com.quavoria.user.refactor

import android.view.View
import com.quavoria.network.data.BalanceResponse
import com.quavoria.util.CommonUtils

/**
 * Shows the coin balance on the mine page when the response's totalCoin is not negative.
 */
internal class CoinBalanceUpdater(
    private val fragment: WsMineFragment,
) : (BalanceResponse) -> Unit {

    override fun invoke(response: BalanceResponse) {
        // A null totalCoin counts as 0 and shows "0 金币"; a negative total leaves the label's text
        // and visibility unchanged.
        if ((response.totalCoin ?: 0) >= 0) {
            fragment.binding.mineDetail.txtBalance.visibility = View.VISIBLE
            fragment.binding.mineDetail.txtBalance.text = "${CommonUtils.formatPrice(response.totalCoin ?: 0)} 金币"
        }
    }
}
