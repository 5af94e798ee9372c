/*
 * Lists law regulation search results, highlights the search terms in titles and hit text, and
 * opens a detail page when a row is tapped. Rows backed by list entries use view type 2 and
 * RegulationViewHolder. Other types and holders are passed to BaseRecyclerAdapter. updateData
 * replaces the results and the highlight labels. appendData adds more results and reuses the
 * labels from the last updateData call.
 */
package com.quavoria.home.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.SearchCondition
import college.utils.NativeRouter
import extension.setBoldText as prepare

class RegulationAdapter : BaseRecyclerAdapter<LawRegulationInfo>() {

    /**
     * View type for rows that show an entry of list.
     */
    private val viewType = 2

    /**
     * Stays null until updateData runs, and is passed as is to highlightAll for both the title and
     * the hit text.
     */
    private var conditionLabels: Array<String>? = null

    private fun openRegulationDetail(holder : RecyclerView.ViewHolder,data:LawRegulationInfo,v: View) {
        NativeRouter.openRegulationDetailPage(holder.itemView.context,data.id)
    }

    /**
     * Adds a further batch of results, keeps the existing labels and rebinds the whole list.
     */
    fun appendData(articleList: List<LawRegulationInfo>) {
        list.addAll(articleList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside list get the base type, so the base adapter handles any row it adds
        // beyond the data.
        return if (position < list.size && position >= 0) viewType else super.getItemViewType(position)
    }

    fun updateData(dataList: List<LawRegulationInfo>,searchConditions : List<SearchCondition>) {
        if (dataList.isEmpty()) {
            list.clear()
            // Only the empty branch sets showEmptyView. The branch that fills the list leaves it
            // unchanged.
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(dataList)
        }

        // One label per condition, in the same order, with a null showLabel stored as an empty
        // string. For example, conditions labelled "a" and null give ["a", ""].
        conditionLabels = Array(searchConditions.size) { "" }
        searchConditions.forEachIndexed { index, searchCondition ->
            conditionLabels?.set(index, searchCondition.showLabel ?: "")
        }

        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RegulationViewHolder) {
            val data = list[position]
            holder.titleView.prepare()
            holder.titleView.text =  HighlightTextUtil.highlightAll(holder.itemView.context, data.title, conditionLabels)
            holder.desView.text = HighlightTextUtil.highlightAll(holder.itemView.context, data.hitResult,conditionLabels)
            // The blue badge colours are set again on every bind, because a holder reused from a
            // status 3 row would otherwise keep its red colours.
            holder.stateView.setTextColor(Color.parseColor("#4188f2"))
            holder.stateView.setBackgroundColor(Color.parseColor("#edf4ff"))
            // A status outside 1 to 5 sets no text, and the badge keeps whatever text it had.
            when(data.effectiveStatusType){
                1 -> holder.stateView.text = "现行有效"
                2 -> holder.stateView.text = "部分失效"
                3 -> {
                    holder.stateView.text = "失效"
                    holder.stateView.setTextColor(Color.parseColor("#f26741"))
                    holder.stateView.setBackgroundColor(Color.parseColor("#fff4ed"))
                }
                4 -> holder.stateView.text = "尚未生效"
                5 -> holder.stateView.text = "已被修订"
            }
            // Each optional part gets a " | " separator only when it isn't blank. Level "A", a
            // blank department, number "B" and no publish date give "A | B | -", followed by the
            // fixed suffix.
            val publishLevel = if (!data.effectiveLevelName.isNullOrBlank()) data.effectiveLevelName +" | "   else ""

            val publishDepartment = if (!data.publishDepartment.isNullOrBlank()) data.publishDepartment +" | "   else ""

            val announcementNumber = if (!data.announcementNumber.isNullOrBlank()) data.announcementNumber +" | "   else ""
            val publishDate = data.publishDate ?: "-"
            val effectiveDate = data.effectiveDate ?:"-"
            holder.publishDateView.text = "$publishLevel$publishDepartment$announcementNumber$publishDate  发布"
            holder.useDateView.text = "$effectiveDate  实施"
            holder.hitCountView.text = "命中法条数"+data.articleHitCount
            // Opens the detail page for this row's id through NativeRouter.
            holder.itemView.setOnClickListener { v->openRegulationDetail(holder,data,v) }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Only type 2 inflates the regulation row layout. Every other type comes from the base
        // adapter.
        return if (type == viewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_res_regulation, parent, false)
            RegulationViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, type)
        }
    }

    class RegulationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.regulationTitle)
        var desView: TextView = itemView.findViewById(R.id.regulationDes)
        var stateView : RoundTextView = itemView.findViewById(R.id.regulationState)
        var publishDateView : TextView = itemView.findViewById(R.id.publishDate)
        var useDateView : TextView = itemView.findViewById(R.id.useDate)
        var hitCountView : TextView = itemView.findViewById(R.id.hitCount)
    }
}
