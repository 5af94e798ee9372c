/*
 * Lists a user's purchase records, one row per purchase, showing name, date, optional total and
 * coupon lines, a payment line chosen by pType, a rating button and a course-type badge.
 * updateData replaces the list and redraws every row. onCreateViewHolder inflates a row and its
 * holder caches the views, then onBindViewHolder fills them and sets click listeners. A tap on the
 * button opens the evaluation screen or shows the stored evaluation; a tap on the row opens a
 * detail screen chosen by courseType. The popupWindow field holds the single evaluation-result
 * popup that showEvaluateResult builds and dismissPopup closes.
 */
package com.quavoria.user.account

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseEvaluateActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.kproduce.roundcorners.RoundButton
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.network.data.ConsumptionRecordInfo
import com.quavoria.network.data.EvaluateInfoResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.PopWindowUtils
import com.zhy.view.flowlayout.FlowLayout
import extension.fromHtml

/**
 * context resolves the evaluate button's colors and is passed to every screen or popup that a tap
 * on a row opens.
 */
class ConsumptionAdapter(var context: Context) : RecyclerView.Adapter<ConsumptionAdapter.ConsumptionViewHolder>() {
    private val records = mutableListOf<ConsumptionRecordInfo>()
    /**
     * Holds one popup at a time; showEvaluateResult replaces it with a new PopupWindow on each
     * call that gets past its isShowing check.
     */
    private var popupWindow: PopupWindow? = null

    override fun getItemCount(): Int {
        return records.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ConsumptionViewHolder, position: Int) {
        val record = records[position]
        holder.recordName.text = record.courseName
        holder.recordDate.text = record.createTime
        // A null price hides the total line, so a recycled row never keeps an old total;
        // couponAmount below uses the same show-or-hide pattern.
        record.price?.let {
            holder.totalPrice.visibility = View.VISIBLE
            val totalPricePrefix = "总价：${CommonUtils.formatPrice(it)}"
            val totalPriceSuffix = "<small><small> 元</small></small></font>"
            holder.totalPrice.text = "$totalPricePrefix$totalPriceSuffix".fromHtml()
        } ?: let { holder.totalPrice.visibility = View.GONE }

        record.couponAmount?.let {
            holder.couponPrice.visibility = View.VISIBLE
            val couponPricePrefix = "优惠：${CommonUtils.formatPrice(it)}"
            val couponPriceSuffix = "<small><small> 元</small></small></font>"
            holder.couponPrice.text = "$couponPricePrefix$couponPriceSuffix".fromHtml()
        } ?: let { holder.couponPrice.visibility = View.GONE }

        holder.paymentType.text = record.pTypeName
        // pType picks the payment line: 0 shows recharge coins plus bonus coins, 1 and 3 show a
        // fixed zero, 4 shows payAmount in yuan, and any other value clears the text so a recycled
        // row shows nothing stale.
        when (record.pType) {
            //充值币+赠送币支付
            0 -> {
                // A missing coin amount formats as 0, so a record with wscoin and extraWscoin both
                // null still renders both parts of the line.
                val paymentPrefix = "实付：${CommonUtils.formatPrice(record.wscoin?:0)}"
                val paymentSuffix = "<small><small> 充值币</small></small></font>"
                val extraPricePrefix = "${CommonUtils.formatPrice(record.extraWscoin?:0)}"
                val extraPriceSuffix = "<small><small> 赠送币</small></small></font>"
                holder.paymentPrice.text =
                    "$paymentPrefix$paymentSuffix+$extraPricePrefix$extraPriceSuffix".fromHtml()
            }
            1 -> {
                holder.paymentPrice.text = "实付：0.00"
            }
            3 -> {
                holder.paymentPrice.text = "实付：0.00"
            }
            4 -> {
                val paymentPrefix = "实付：${CommonUtils.formatPrice(record.payAmount?:0)}"
                val paymentSuffix = "<small><small> 元</small></small></font>"
                holder.paymentPrice.text = "$paymentPrefix$paymentSuffix".fromHtml()
            }
            else -> {
                holder.paymentPrice.text = ""
            }
        }
        // Only 0 and 1 restyle the button; any other value leaves the text and colors from the
        // holder's previous binding.
        when (record.isEvaluate) {
            0 -> {
                holder.evaluateState.text = "评价"
                holder.evaluateState.setTextColor(ContextCompat.getColor(context, R.color.main_green))
                holder.evaluateState.setStrokeColor(ContextCompat.getColor(context, R.color.main_green))
            }
            1 -> {
                holder.evaluateState.text = "已评价"
                holder.evaluateState.setTextColor(ContextCompat.getColor(context, R.color.course_buy_color))
                holder.evaluateState.setStrokeColor(ContextCompat.getColor(context, R.color.course_buy_color))
            }
        }

        // courseType 5 and unlisted values set no badge, so the image stays as last bound.
        when (record.courseType) {
            0 -> holder.courseLabel.setImageResource(R.drawable.icon_label_course_column)
            1 -> holder.courseLabel.setImageResource(R.drawable.icon_label_course_face)
            2 -> holder.courseLabel.setImageResource(R.drawable.icon_label_course_audio)
            3 -> holder.courseLabel.setImageResource(R.drawable.icon_label_course_video)
            4 -> holder.courseLabel.setImageResource(R.drawable.icon_label_course_live)
        }

        // Listeners are reassigned on every bind, so each one captures the record at this position
        // and not a record from an earlier use of the holder.
        holder.evaluateState.setOnClickListener {
            //如果未评论
            if (record.isEvaluate == 0) {
                // A null name or photo is passed as an empty string; courseId and courseType are
                // passed unchanged.
                CourseEvaluateActivity.start(
                    context,
                    record.courseId,
                    record.courseName ?: "",
                    record.photo ?: "",
                    record.courseType
                )
            } else {
                // An already-rated record shows its stored evaluation, looked up by courseId, or
                // by an empty string when courseId is null.
                PopWindowUtils.showEvaluatePop(context, record.courseId ?: "")
            }
        }

        holder.itemView.setOnClickListener {
            // Rows without a courseId ignore taps; inside this block courseId is non-null, so the
            // ?: fallbacks in cases 1 to 3 never produce the empty string.
            record.courseId?.let {
                when (record.courseType) {
                    //专栏课
                    0 -> CourseColumnDetailActivity.start(context,it,"消费记录列表")
                    //面授课
                    1 -> {
                        CourseFaceDetailActivity.start(context,record.courseId?:"","消费记录列表")
                    }
                    ///音频课
                    2 -> {CourseAudioActivity.start(context,record.courseId?:"","", "消费记录列表")}
                    ///视频课
                    3 -> CourseVideoDetailActivity.launch(context,record.courseId?:"","",0,false,"消费记录列表")
                    ///直播课
                    4 -> LiveDetailActivity.start(context,it,"","消费记录列表")
                    5 -> {
                        // Type 5 has no native detail screen; it opens the collection page by URL
                        // in the shared web view.
                        val collectionUrl = UrlConstant.getCollectionDetailUrl(it)
                        CollegeCommonWebViewActivity.launch(context,collectionUrl,"",true)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumptionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_record_consumption, parent, false)
        return ConsumptionViewHolder(view)
    }

    private fun showEvaluateResult(response: EvaluateInfoResponse) {
        // Returns early so a second popup never stacks on one that is still visible.
        if (popupWindow?.isShowing == true) {
            return
        }
        val layout =
            LayoutInflater.from(context).inflate(R.layout.pop_evaluate_result, null, false)
        // Full-screen size, so the popup's own layout covers the window.
        popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val ratingBar = layout.findViewById<com.willy.ratingbar.ScaleRatingBar>(R.id.ratingBar)
        val voucherNum = layout.findViewById<TextView>(R.id.content)
        val cancel = layout.findViewById<TextView>(R.id.cancel)
        val labelLayout = layout.findViewById<FlowLayout>(R.id.flowLayout)
        ratingBar.rating = response.star.toFloat()
        // The rating is for display only and cannot be changed.
        ratingBar.isEnabled = false
        voucherNum.text = response.content
        // Labels are optional: null adds none, and each label becomes one inflated chip in the
        // flow layout.
        response.labels?.forEach { evaluateLabel ->
            val labelView =
                LayoutInflater.from(context).inflate(R.layout.item_evaluate_label, labelLayout, false)
            labelView.findViewById<RoundTextView>(R.id.evaluateLabel).text = evaluateLabel.name
            labelLayout.addView(labelView)
        }
        cancel.setOnClickListener { dismissPopup() }
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.isOutsideTouchable = true
        // The popup is anchored to its own root layout, not to a row in the list.
        popupWindow?.showAsDropDown(layout)
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }


    class ConsumptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recordName: TextView = view.findViewById(R.id.recordName)
        var recordDate: TextView = view.findViewById(R.id.recordDate)
        var totalPrice: TextView = view.findViewById(R.id.totalPrice)
        var couponPrice: TextView = view.findViewById(R.id.couponPrice)
        var paymentType: TextView = view.findViewById(R.id.paymentType)
        var paymentPrice: TextView = view.findViewById(R.id.paymentPrice)
        var evaluateState: RoundButton = view.findViewById(R.id.evaluateState)
        var courseLabel: ImageView = view.findViewById(R.id.courseLabel)
    }

    /**
     * Replaces the whole list and rebinds every row; the adapter keeps its own list, so later
     * changes to the caller's list do not reach it.
     */
    fun updateData(list: List<ConsumptionRecordInfo>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }
}
