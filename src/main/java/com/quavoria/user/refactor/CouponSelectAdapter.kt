/*
 * Lists coupons the user can choose from, with its own data list and a single row type. updateData
 * replaces the list, appendData adds non-empty pages, and both redraw all rows. Binding matches
 * the coupon card but adds a checkbox, which is hidden when `expire` marks the coupon as not
 * started or not usable. Checking a coupon serializes it to JSON with Gson, returns it as an OK
 * result from the Activity passed to the constructor, and finishes that Activity.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.util.CommonUtils
import extension.appendSmallColoredText as highlightText

class CouponSelectAdapter(context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This screen receives the chosen coupon and is finished once one is picked.
     */
    var activity: Activity = context
    private val dataList = ArrayList<CouponInfoResponse>()


    fun appendData(list: List<CouponInfoResponse>) {
        // An empty page returns without a redraw.
        if (list.isEmpty()) {
            return
        }
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The coupon is read before the type check; every holder here is a CouponSelectViewHolder
        // because onCreateViewHolder makes no other type.
        val response = dataList[i]
        if (holder is CouponSelectViewHolder) {
            holder.couponPrice.text = CommonUtils.formatPrice(response.offsetAmount ?: 0)?.highlightText("元", "#ffffff")
            // applyPremise 0 means no threshold, and 1 shows the minimum spend from amount (null
            // counts as 0). Value 2 and any other value leave the text as it is.
            when (response.applyPremise) {
                0 -> {
                    holder.useCondition.setText("无门槛")
                }
                1 -> {
                    holder.useCondition.setText("满${CommonUtils.formatPrice(response.amount ?: 0)}可用")
                }
                2 -> {
                }

            }

            holder.userRang.text = response.getBindCourseTag()
            holder.couponTitle.text = response.couponName

            // Uses the same validity rule as the coupon list: validDays 30 shows "领取后30日内有效" with
            // the start date hidden; otherwise the start and end times are shown.
            if(response.validDays != null && (response.validDays?:0) > 0){
                holder.couponStartDate.visibility = View.INVISIBLE
                holder.couponEndDate.setText("领取后${response.validDays}日内有效")
            }else{
                holder.couponStartDate.visibility = View.VISIBLE
                holder.couponStartDate.setText("起 ${response.startTime}")
                holder.couponEndDate.setText("止 ${response.endTime}")
            }

            // The checkbox is shown and set from itemSelected on each bind, before the expire
            // branch below may hide it again.
            holder.checkBoxSelect.visibility = View.VISIBLE
            holder.checkBoxSelect.isChecked = response.itemSelected
            // A click always leads to selection, because selectCoupon forces the box to checked.
            holder.checkBoxSelect.setOnClickListener{
                selectCoupon(holder,this,response,it)
            }
            // The normal background is set first, so only expire 2 and 5 switch to the invalid
            // style.
            holder.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card)
            // For expire 1 the valid icon is shown, for 2 the not-started icon and for 5 the
            // cannot-use icon; 0 and other values hide the icon. Cases 2 and 5 also hide the
            // checkbox, so those coupons cannot be chosen.
            when (response.expire) {
                0 -> {
                    holder.couponState.visibility = View.INVISIBLE
                }
                1 -> {
                    holder.couponState.visibility = View.VISIBLE
                    holder.couponState.setImageResource(R.drawable.icon_coupon_valid)
                }
                2 -> {
                    holder.checkBoxSelect.visibility = View.INVISIBLE
                    holder.couponState.visibility = View.VISIBLE
                    holder.couponState.setImageResource(R.drawable.icon_coupon_unstart)
                    holder.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card_invalid)
                }
                5->{
                    holder.checkBoxSelect.visibility = View.INVISIBLE
                    holder.couponState.visibility = View.VISIBLE
                    holder.couponState.setImageResource(R.drawable.icon_cannot_use)
                    holder.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card_invalid)

                }
                else -> {
                    holder.couponState.visibility = View.INVISIBLE
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        // The view type i is ignored; every row is inflated from item_coupon_selected without
        // attaching it.
        val inflater = LayoutInflater.from(parent.context)
        val contentView = inflater.inflate(R.layout.item_coupon_selected, parent, false)
        return CouponSelectViewHolder(contentView)
    }

    /**
     * 刷新数据
     */
    fun updateData(list: List<CouponInfoResponse>) {
        // Replaces rather than merges, so an empty list empties the screen, unlike appendData.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    private fun selectCoupon(holder: RecyclerView.ViewHolder, adapter: CouponSelectAdapter, info:CouponInfoResponse, view: View) {
        (holder as CouponSelectViewHolder).checkBoxSelect.isChecked = true
        // The result carries nonUseCoupon false and the coupon as JSON in couponJson. setResult
        // with RESULT_OK and finish together hand the chosen coupon back to the screen that
        // started this one.
        val intent = Intent(adapter.activity,Payment4CourseActivity::class.java)
        intent.putExtra("nonUseCoupon",false)
        intent.putExtra("couponJson",Gson().toJson(info))
        adapter.activity.setResult(Activity.RESULT_OK,intent)
        adapter.activity.finish()
    }


    /**
     * Looks up each child view once per holder; every id must exist in item_coupon_selected.
     */
    class CouponSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var couponPrice: TextView = itemView.findViewById(R.id.couponPrice)
        var userRang: RoundTextView = itemView.findViewById(R.id.userRang)
        var useCondition: TextView = itemView.findViewById(R.id.useCondition)
        var couponTitle: TextView = itemView.findViewById(R.id.couponTitle)
        var couponStartDate: TextView = itemView.findViewById(R.id.couponStartDate)
        var couponEndDate: TextView = itemView.findViewById(R.id.couponEndDate)
        var itemOverdueBg: LinearLayout = itemView.findViewById(R.id.itemOverdueBg)
        var couponState: ImageView = itemView.findViewById(R.id.couponState)
        var checkBoxSelect:CheckBox = itemView.findViewById(R.id.checkBoxSelect)
    }
}
