/*
 * Shows one consumption record per row, with course name, date, a total and a coupon line that
 * appear only for positive amounts, the payment type, and a paid line built from the payment type
 * code. updateData swaps in a whole new list and redraws every row. Tapping a row opens a course
 * screen chosen by courseType, using the context passed to the constructor. Each bind sets the
 * click listener again, so it always acts on that row's current record.
 */
package com.quavoria.user.invoice

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundButton
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.network.data.InvoiceDetail
import com.quavoria.util.CommonUtils
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import extension.fromHtml as htmlText

class ConsumptionRecordAdapter(var context: Context) : RecyclerView.Adapter<ConsumptionRecordAdapter.ConsumptionViewHolder>() {

    /**
     * Owned by the adapter. updateData copies the caller's elements into it, so later changes to
     * the caller's list do not show here.
     */
    private val detailList: ArrayList<InvoiceDetail> = arrayListOf()

    /**
     * Replaces every row rather than merging. An empty list leaves the RecyclerView with no rows.
     */
    fun updateData(list: List<InvoiceDetail>) {
        detailList.clear()
        detailList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return detailList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ConsumptionViewHolder, position: Int) {
        val detail = detailList[position]
        // Set to GONE on every bind and never made visible in this adapter.
        holder.evaluateStateButton.visibility = View.GONE
        holder.recordNameText.text = detail.courseName
        holder.recordDateText.text = detail.createTime
        // Elvis binds tighter than >, so this reads (price ?: 0) > 0. A null or zero price hides
        // the total line instead of showing 0. For example, price 0 hides it and price 1200 shows
        // it.
        if (detail.price != null && detail.price ?: 0 > 0) {
            holder.totalPriceText.visibility = View.VISIBLE
            holder.totalPriceText.text = (
                "总价：" + CommonUtils.formatPrice(detail.price ?: 0) + "<small><small> 元</small></small></font>"
            ).htmlText()
        } else {
            holder.totalPriceText.visibility = View.GONE
        }
        // Same rule as the total: a null or non-positive coupon amount hides the line.
        if (detail.couponAmount != null && detail.couponAmount ?: 0 > 0) {
            holder.couponPrice.visibility = View.VISIBLE
            holder.couponPrice.text = (
                "优惠：" + CommonUtils.formatPrice(detail.couponAmount ?: 0) + "<small><small> 元</small></small></font>"
            ).htmlText()
        } else {
            holder.couponPrice.visibility = View.GONE
        }
        holder.paymentTypeText.text = detail.pTypeName
        // Code 0 shows recharge coins plus bonus coins, codes 1 and 3 show a fixed zero, and code
        // 4 shows the cash payAmount. A missing amount is formatted as 0 in each case.
        when (detail.pType) {
            0 -> {
                val code = "实付：" + CommonUtils.formatPrice(detail.wscoin ?: 0) + "<small><small> 充值币</small></small></font>" + "+" + CommonUtils.formatPrice(detail.extraWscoin ?: 0) + "<small><small> 赠送币</small></small></font>"
                holder.paymentPriceText.text = code.htmlText()
            }
            1 -> {
                holder.paymentPriceText.text = "实付：0.00"
            }
            3 -> {
                holder.paymentPriceText.text = "实付：0.00"
            }
            4 -> {
                holder.paymentPriceText.text = ("实付：" + CommonUtils.formatPrice(detail.payAmount ?: 0) + "<small><small> 元</small></small></font>").htmlText()
            }
        }

        // A null courseId makes the tap do nothing, and so does a courseType outside 0 to 5.
        holder.itemView.setOnClickListener {
            val courseId = detail.courseId ?: return@setOnClickListener
            when (detail.courseType) {
                0 -> {
                    // 专栏
                    CourseColumnDetailActivity.start(context, courseId)
                }
                1 -> {
                    // 面授
                    CourseFaceDetailActivity.start(context, courseId)
                }
                2 -> {
                    // 音频
                    CourseAudioActivity.start(context, courseId)
                }
                3 -> {
                    // 视频
                    CourseVideoDetailActivity.launch(context, courseId)
                }
                4 -> {
                    // 直播
                    LiveDetailActivity.startSpecialLive(context, courseId)
                }
                5 -> {
                    // 合集
                    val url = UrlConstant.getCollectionDetailUrl(courseId)
                    CollegeCommonWebViewActivity.launch(context, url, "", true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumptionViewHolder {
        return ConsumptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_record_consumption, parent, false))
    }

    /**
     * Views are looked up once when the holder is created, so each bind reuses them without
     * searching the layout again.
     */
    class ConsumptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var evaluateStateButton: RoundButton = itemView.findViewById(R.id.evaluateState)
        var recordNameText: TextView = itemView.findViewById(R.id.recordName)
        var recordDateText: TextView = itemView.findViewById(R.id.recordDate)
        var totalPriceText: TextView = itemView.findViewById(R.id.totalPrice)
        var couponPrice: TextView = itemView.findViewById(R.id.couponPrice)
        var paymentTypeText: TextView = itemView.findViewById(R.id.paymentType)
        var paymentPriceText: TextView = itemView.findViewById(R.id.paymentPrice)
    }
}
