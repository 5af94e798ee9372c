/*
 * Shows the cooperation applicants for one order in a RecyclerView, built on BaseRecyclerAdapter's
 * `list` and `bottomType`. Positions inside the list get the item_applicant layout and are filled
 * from a CooperationApplicant. Any other position is passed to the base adapter for both its view
 * type and its binding. appendApplicants adds to the list and updateApplicants replaces it; both
 * set bottomType to BOTTOM_NONE before calling notifyDataSetChanged. Tapping a row serializes that
 * applicant with Gson and opens CaseAgencyApplicantDetailActivity together with orderId.
 */
package com.quavoria.opportunity.lawyer.caseagency.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.CooperationApplicant
import com.quavoria.opportunity.lawyer.caseagency.CaseAgencyApplicantDetailActivity

import extension.setBoldText as applyNameStyle
import extension.formatDate

import java.util.Date

/**
 * context is used both for Glide loads and to start the detail screen; orderId is only forwarded
 * as an extra and may be null.
 */
class CaseApplicantsAdapter(var context: Context, var orderId: String?) : BaseRecyclerAdapter<CooperationApplicant>() {

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder, so applicant rows get
     * ItemViewHolder only while the two agree.
     */
    private var VIEW_TYPE_ARTICLE: Int = 0
    /**
     * Keeps the existing rows and adds the new ones after them, so 10 rows plus 5 gives 15; the
     * whole list is then redrawn, not just the added range.
     */
    fun appendApplicants(list: List<CooperationApplicant>) {
        this.list.addAll(list)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * Positions 0 until list.size are applicant rows; with 3 applicants, position 3 and above take
     * the base adapter's view types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size){
            VIEW_TYPE_ARTICLE
        } else super.getItemViewType(position)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type were created by the base adapter, so the base adapter also
        // binds them.
        if (holder is ItemViewHolder){
            val applicant = list[position]
            Glide.with(context).load(applicant.avatarUrl).placeholder(R.drawable.icon_default_setting_avatar).into(holder.img_avatar)
            holder.txt_name.applyNameStyle()
            holder.txt_name.text = applicant.name?:"示例用户"
            // With no law firm the work line is just the fixed prefix; otherwise the firm is
            // appended after a dot separator.
            val lawFirm = applicant.lawFirm?.let { " ⋅ $it" } ?: ""
            holder.txt_work.text = "律师$lawFirm"
            holder.txt_price.text = "已应征，报价：${applicant.chargeStandard}元"
            // applyDate is read as epoch milliseconds, and the date text is left empty when
            // applyDate is absent.
            holder.applyDate.text = ""
            applicant.applyDate?.toLong()?.let {  holder.applyDate.text = formatDate(Date(it),"MM月dd日") }
            // The listener captures this row's applicant, so each rebind of a recycled holder
            // replaces it with the current item.
            holder.itemView.setOnClickListener {
                val intent = Intent(context, CaseAgencyApplicantDetailActivity::class.java)
                // The applicant travels as a JSON string under the key "info", so the detail
                // screen has to parse it back into a matching type.
                intent.putExtra("info", Gson().toJson(applicant))
                intent.putExtra("orderId", orderId)
                context.startActivity(intent)
            }
        }else{
            super.onBindViewHolder(holder, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ARTICLE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_applicant, parent, false)
            ItemViewHolder(view)
        } else super.onCreateViewHolder(parent, viewType)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_name: TextView = itemView.findViewById(R.id.txt_name)
        var img_avatar: RoundImageView = itemView.findViewById(R.id.img_avatar)
        var txt_work: TextView = itemView.findViewById(R.id.txt_work)
        var txt_price: TextView = itemView.findViewById(R.id.txt_price)
        var applyDate: TextView = itemView.findViewById(R.id.applyDate)
    }

    /**
     * Unlike appendApplicants, this clears the list first, so passing an empty list removes every
     * applicant row.
     */
    fun updateApplicants(list: List<CooperationApplicant>) {
        bottomType = BottomType.BOTTOM_NONE
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
