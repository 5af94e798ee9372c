/*
 * Shows coupon cards in a list with one view type. dataList holds the items; appendData and
 * updateData change it and then redraw the whole list. Binding fills in the price, the use
 * condition, the validity text and the claim-button state taken from exceedLimit. Tapping the
 * claim button requests the coupon and stores the exceedLimit the server returns in the item. A
 * redraw then shows the new button state.
 */
package com.quavoria.util

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CouponInfoResponse
import extension.appendSmallColoredText as colorSuffix

class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; changes made to it directly need a
     * notify call from the caller.
     */
    var dataList = ArrayList<CouponInfoResponse>()

    // 追加数据
    fun appendData(list: List<CouponInfoResponse>) {
        // An empty page adds nothing and skips the full redraw.
        if (list.isEmpty()) {
            return
        }
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    // 替换数据
    fun updateData(list: List<CouponInfoResponse>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val couponInfoResponse = dataList[position]
        if (holder is ItemViewHolder) {
            // A null offsetAmount is shown as price 0, followed by "元" in white.
            holder.couponPrice.text =
                (CommonUtils.formatPrice(couponInfoResponse.offsetAmount ?: 0)?.colorSuffix("元", "#ffffff"))
            //使用条件：无使用限制显示无门槛，否则显示‘满xx可用’
            when (couponInfoResponse.applyPremise) {
                0 -> {//apply_premise ==0 表示无使用限制 无门槛满减
                    holder.useCondition.text = "无门槛"
                }
                1 -> {//apply_premise ==1 表示须满足的购买金额
                    holder.useCondition.text = "满" + CommonUtils.formatPrice(couponInfoResponse.amount ?: 0) + "可用"
                }
            }
            holder.userRang.text = couponInfoResponse.getBindCourseTag()
            //标题
            holder.couponTitle.text = couponInfoResponse.couponName

            //有效期文字显示：无“valid_days”表示以“start_time”和“end_time”来显示
            //有“valid_days”时，只显示“valid_days”代表的天数，X天内有效
            if (couponInfoResponse.validDays != null && couponInfoResponse.validDays!! > 0) {
                // INVISIBLE rather than GONE keeps the start-date slot in the layout, so the card
                // does not shift.
                holder.couponStartDate.visibility = View.INVISIBLE
                holder.couponEndDate.text = "领取后" + couponInfoResponse.validDays + "日内有效"
            } else {
                holder.couponStartDate.visibility = View.VISIBLE
                holder.couponStartDate.text = "起 " + (couponInfoResponse.startTime ?: "")
                holder.couponEndDate.text = "止 " + (couponInfoResponse.endTime ?: "")
            }
            //领取按钮显示 （0-未超出领取限制 可立即领取，1-可继续领取 ，2-超出可领取数量，已经领取过该优惠券不可继续领取）
            holder.getCoupon.visibility = View.VISIBLE
            holder.couponReceived.visibility = View.INVISIBLE
            // 0 shows only the button, 1 shows the button plus the received mark, and 2 or any
            // other value shows only the mark.
            when (couponInfoResponse.exceedLimit) {
                0 -> {
                    holder.getCoupon.text = "立即领取"
                }
                1 -> {
                    holder.getCoupon.text = "继续领取"
                    holder.couponReceived.visibility = View.VISIBLE
                }
                2 -> {
                    holder.getCoupon.visibility = View.INVISIBLE
                    holder.couponReceived.visibility = View.VISIBLE
                }
                else -> {//状态异常，不显示
                    holder.getCoupon.visibility = View.INVISIBLE
                    holder.couponReceived.visibility = View.VISIBLE
                }
            }
            // A new listener replaces the one from the holder's previous bind; a coupon without an
            // id ignores taps.
            holder.getCoupon.setOnClickListener {
                couponInfoResponse.couponId?.let {
                    RestClient.get().getCoupons(it)
                            .subscribe({ exceedLimit ->
                                couponInfoResponse.exceedLimit = exceedLimit
                                FixedToastUtils.show(App.instance, "领取成功")
                                notifyDataSetChanged()
                            }, { throwable ->
                                if (throwable is QuavoRiaThrowable) {
                                    // Only this error type shows a toast; any other failure is
                                    // dropped without a message.
                                    FixedToastUtils.show(App.instance, throwable.msg)
                                }
                            })
                }
            }
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var couponPrice: TextView = itemView.findViewById(R.id.couponPrice)
        var useCondition: TextView = itemView.findViewById(R.id.useCondition)
        var userRang: RoundTextView = itemView.findViewById(R.id.userRang)
        var couponTitle: TextView = itemView.findViewById(R.id.couponTitle)
        var couponStartDate: TextView = itemView.findViewById(R.id.couponStartDate)
        var couponEndDate: TextView = itemView.findViewById(R.id.couponEndDate)
        var getCoupon: TextView = itemView.findViewById(R.id.getCoupon)
        var couponReceived: ImageView = itemView.findViewById(R.id.couponReceived)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; viewType
        // is not used.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_card, parent, false)
        return ItemViewHolder(itemView)
    }
}
