/*
 * Renders coupons as cards in a RecyclerView, on top of BaseRecyclerAdapter, which holds the
 * shared `list` and the `bottomType` footer state. updateData replaces the list and appendData
 * adds a page. Both leave bottomType at BOTTOM_NONE and redraw every row. Positions inside the
 * list get view type 0, which onCreateViewHolder inflates as a coupon card; anything else is
 * handed to the base class. Binding fills the price, the usage condition, the validity text and a
 * state look chosen from `expire`, and a tap opens CouponDetailActivity when the coupon has an id.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.util.CommonUtils
import extension.appendSmallColoredText as highlightText

class CouponListAdapter : BaseRecyclerAdapter<CouponInfoResponse>() {

    /**
     * 追加更多数据
     */
    fun appendData(couponList: List<CouponInfoResponse>) {
        // An empty page returns early, so bottomType and the shown rows stay as they were.
        if (couponList.isEmpty()) {
            return
        }
        list.addAll(couponList)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()

    }

    override fun getItemViewType(position: Int): Int {
        // Only indexes 0 through list.size - 1 are coupon cards (type 0); an index such as
        // list.size or -1 takes the base class's type.
        return if (position < list.size && position >= 0) 0 else super.getItemViewType(position)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Only coupon cards are bound here; every other holder is bound by the base class.
        if (holder is CouponViewHolder) {
            val response = list[i]
            // A null offsetAmount shows as a price of 0, and the "元" suffix is styled white by the
            // aliased extension.
            holder.couponPrice.text = CommonUtils.formatPrice(response.offsetAmount ?: 0)?.highlightText("元", "#ffffff")
            holder.userRang.text = response.getBindCourseTag()
            // applyPremise 0 means no threshold, and 1 shows the minimum spend from amount (null
            // counts as 0). Any other value clears the text.
            when (response.applyPremise) {
                0 -> {
                    holder.useCondition.setText("无门槛")
                }
                1 -> {
                    holder.useCondition.setText("满${CommonUtils.formatPrice(response.amount ?: 0)}可用")
                }
                2 -> {
                    holder.useCondition.text = ""
                }
                else -> {
                    holder.useCondition.text = ""
                }
            }


            holder.couponTitle.text = response.couponName
            // A positive validDays means validity counted from claiming. With validDays 7, the end
            // line reads "领取后7日内有效" and the start line is hidden; INVISIBLE keeps its space in the
            // layout. A null or 0 value shows startTime and endTime instead.
            if(response.validDays != null && (response.validDays?:0) > 0){
                holder.couponStartDate.visibility = View.INVISIBLE
                holder.couponEndDate.setText("领取后${response.validDays}日内有效")
            }else{
                holder.couponStartDate.visibility = View.VISIBLE
                holder.couponStartDate.setText("起 ${response.startTime}")
                holder.couponEndDate.setText("止 ${response.endTime}")

            }


            // For expire 0 or 1 the card is enabled with the normal background. For 2 it keeps the
            // invalid background but stays enabled. For 3 or 4 it is disabled and the overdue
            // layer is shown.
            when (response.expire) {
                0,1 -> {
                    holder.itemView.isEnabled = true
                    holder.overdueLy.visibility = View.GONE
                    holder.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card)}
                2 -> {
                    holder.itemView.isEnabled = true
                    holder.overdueLy.visibility = View.GONE
                    holder.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card_invalid)
                }
                3,4 -> {
                    holder.itemView.isEnabled = false
                    holder.overdueLy.visibility = View.VISIBLE
                    holder.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card_invalid)
                }

            }
            // The state icon is the valid icon for 1 and the not-started icon for 2, and it is
            // hidden for 0. For 3 or 4 the overdue image goes into couponInHistory instead.
            when (response.expire) {
                1 -> {
                    holder.couponState.visibility = View.VISIBLE
                    holder.couponState.setImageResource(R.drawable.icon_coupon_valid)
                }
                0-> {
                    holder.couponState.visibility = View.INVISIBLE
                }
                2 -> {
                    holder.couponState.visibility = View.VISIBLE
                    holder.couponState.setImageResource(R.drawable.icon_coupon_unstart)

                }
                3,4 -> {
                    holder.couponState.visibility = View.INVISIBLE
                    holder.couponInHistory.setImageResource(R.drawable.icon_coupon_overdue)
                }

                else -> {
                }
            }

            // Set on every bind so the listener holds this row's current coupon; disabled cards
            // (expire 3 or 4) don't deliver clicks.
            holder.itemView.setOnClickListener {
                openCouponDetail(response, holder, it)
            }

        } else {
            super.onBindViewHolder(holder, i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 0 inflates the card without attaching it, leaving RecyclerView to attach it; other
        // types come from the base class.
        if (i == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val contentView = inflater.inflate(R.layout.item_coupon_card, parent, false)
            holder = CouponViewHolder(contentView)
        } else {
            holder = super.onCreateViewHolder(parent, i)
        }
        return holder
    }

    /**
     * 刷新数据
     */
    fun updateData(couponList: List<CouponInfoResponse>) {
        // Replaces rather than merges, so an empty list here empties the screen, unlike
        // appendData.
        list.clear()
        list.addAll(couponList)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()

    }

    private fun openCouponDetail(response: CouponInfoResponse, holder: RecyclerView.ViewHolder, view: View) {
        // A null couponId makes the tap do nothing.
        response.couponId?.let {
            CouponDetailActivity.start(holder.itemView.context,
                    it)
        }
    }


    /**
     * Looks up each child view once when the holder is created; every id must exist in
     * item_coupon_card.
     */
    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var couponPrice: TextView = itemView.findViewById(R.id.couponPrice)
        var userRang: RoundTextView = itemView.findViewById(R.id.userRang)
        var useCondition: TextView = itemView.findViewById(R.id.useCondition)
        var couponTitle: TextView = itemView.findViewById(R.id.couponTitle)
        var couponStartDate: TextView = itemView.findViewById(R.id.couponStartDate)
        var couponEndDate: TextView = itemView.findViewById(R.id.couponEndDate)
        var overdueLy: LinearLayout = itemView.findViewById(R.id.overdueLy)
        var itemOverdueBg: LinearLayout = itemView.findViewById(R.id.itemOverdueBg)
        var couponState: ImageView = itemView.findViewById(R.id.couponState)
        var couponInHistory:ImageView = itemView.findViewById(R.id.couponInHistory)

    }
}
