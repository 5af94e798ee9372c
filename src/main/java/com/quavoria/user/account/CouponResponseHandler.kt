/*
 * Applies a coupon lookup result to a Payment4CourseActivity, as a function that takes a nullable
 * CouponInfoResponse. A non-null result is stored on the activity, the price text is refreshed,
 * and the offset amount is shown as a negative price; a null result marks the coupon unavailable.
 * Either way, the balance warning is toggled by comparing the coin balance with the sale price.
 */
package com.quavoria.user.account

import android.view.View
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.network.data.WsCoinBalanceResponse
import com.quavoria.util.CommonUtils

internal class CouponResponseHandler(
    private val activity: Payment4CourseActivity,
    private val balance: WsCoinBalanceResponse
) : (CouponInfoResponse?) -> Unit {
    override fun invoke(response: CouponInfoResponse?) {
        applyCoupon(response)
    }

    private fun applyCoupon(response: CouponInfoResponse?) {
        if (response != null) {
            activity.coupon = response
            val couponVal = response.offsetAmount
            activity.binding.let {
                it.lyCoupon.isEnabled = true
                activity.updatePriceText()
                it.couponState.text = "-" + CommonUtils.formatPrice(couponVal ?: 0)
                it.couponState.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.course_recharge_price_lack
                    )
                )
                // The warning shows when coins fall short of the discounted price, with nulls
                // counted as 0; for example, wsCoin 50, salePrice 80 and offset 20 give 50 < 60,
                // so it is visible.
                it.balanceState.visibility =
                    if ((balance.wsCoin ?: 0) < (activity.salePrice ?: 0) - (couponVal ?: 0)) View.VISIBLE else View.INVISIBLE
            }
        } else {
            activity.showCouponUnavailable(false)

            activity.binding.balanceState.visibility =
                if ((balance.wsCoin ?: 0) < (activity.salePrice ?: 0)) View.VISIBLE else View.INVISIBLE
        }
    }
}
