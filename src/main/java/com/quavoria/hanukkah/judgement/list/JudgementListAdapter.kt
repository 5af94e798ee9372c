/*
 * Shows judgement search results in a RecyclerView, one row per JudgementInfo with the title, a
 * court line, the court opinion and keywords, and the search labels highlighted in each. Callers
 * pass results and conditions through updateData, which stores both lists together, so any row
 * that exists has labels to highlight with. Read state comes from JudgementDao: a row's title
 * color depends on whether that judgement is marked read, and tapping a row marks it read before
 * handing the item to the registered listener.
 */
package com.quavoria.hanukkah.judgement.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import com.quavoria.data.JudgementInfo
import com.quavoria.data.SearchCondition
import com.quavoria.database.dao.JudgementDao
import io.realm.Realm

/**
 * The Realm is used only to build the JudgementDao that reads and writes the read flags.
 */
class JudgementListAdapter(realm: Realm) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val judgementDao = JudgementDao(realm)

    /**
     * Null until the first updateData, so getItemCount reports 0 and no row is bound before
     * searchLabels is also set.
     */
    private var judgements: List<JudgementInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before any holder is
     * bound, so the context!! reads in onBindViewHolder have a value.
     */
    private var context: Context? = null
    private var searchLabels: Array<String>? = null
    private var listener: OnJudgementClickListener? = null

    override fun getItemCount(): Int {
        return judgements?.size ?: 0
    }

    fun updateData(list: List<JudgementInfo>, searchConditions: List<SearchCondition>) {
        judgements = list
        // Every condition must carry a label; a null label makes the !! throw here.
        searchLabels = searchConditions.map { it.label!! }.toTypedArray()
        notifyDataSetChanged()
    }

    fun setOnJudgementClickListener(listener: OnJudgementClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as JudgementViewHolder
        val judgementInfo = judgements!![position]
        // Read rows use article_list_title2 and unread rows use title_color. Both branches set the
        // color because holders are reused across positions.
        if (judgementDao.isJudgementReaded(judgementInfo.id)) {
            holder.titleView.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.article_list_title2
                )
            )
        } else {
            holder.titleView.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.title_color
                )
            )
        }
        holder.titleView.text = HighlightTextUtil.highlightAll(
            context!!,
            judgementInfo.title,
            searchLabels!!
        )
        // Joins court, case number, date and publish batch with " | ", skipping empty parts. For
        // example, court A, an empty case number, date D and no batch give "A | D | ", which is
        // trimmed below to "A | D".
        val court = StringBuffer()
        if (!TextUtils.isEmpty(judgementInfo.court)) {
            court.append(judgementInfo.court)
            court.append(" | ")
        }
        if (!TextUtils.isEmpty(judgementInfo.caseNumber)) {
            court.append(judgementInfo.caseNumber)
            court.append(" | ")
        }
        if (!TextUtils.isEmpty(judgementInfo.judgementDate)) {
            court.append(judgementInfo.judgementDate)
            court.append(" | ")
        }
        if (!TextUtils.isEmpty(judgementInfo.publishBatch)) {
            court.append(judgementInfo.publishBatch)
        }
        // This case arises only when publishBatch is empty, since that is the one part appended
        // without a separator.
        if (court.endsWith(" | ")) {
            court.setLength(court.length - 3)
        }
        holder.courtView.text = HighlightTextUtil.highlightAll(
            App.getInstance(), court.toString(), searchLabels
        )
        holder.contentView.text = HighlightTextUtil.highlightAll(
            context!!,
            judgementInfo.courtOpinion,
            searchLabels
        )
        // Hides the keywords line when the list is null or empty. For [x, y] the text is the
        // prefix followed by x、y.
        if (judgementInfo.keywords != null) {
            if ((judgementInfo.keywords?.size ?: 0) > 0) {
                holder.keywordsView.visibility = View.VISIBLE
                val keywords = StringBuffer()
                for (str in judgementInfo.keywords!!) {
                    keywords.append(str + "、")
                }
                // Drop the trailing separator
                val s = keywords.substring(0, keywords.length - 1)
                holder.keywordsView.text = "关键字：$s"
                keywords.setLength(0)
            } else {
                holder.keywordsView.visibility = View.GONE
            }
        } else {
            holder.keywordsView.visibility = View.GONE
        }
        // The click handler is replaced on every bind, so it always acts on the judgement now
        // shown in the reused row. The DAO is updated before the listener runs. Nothing here
        // rebinds the row, so its title color changes only on a later bind.
        holder.rootView.setOnClickListener {
            judgementDao.setJudgementReaded(judgementInfo.id)
            listener?.onJudgementSelected(judgementInfo)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        context = viewGroup.context
        return JudgementViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_search_judgement, viewGroup, false)
        )
    }

    /**
     * Looks up the five child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    inner class JudgementViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView.findViewById<View>(R.id.click_view)
        var titleView: TextView = itemView.findViewById<TextView>(R.id.tv_title)
        var courtView: TextView = itemView.findViewById<TextView>(R.id.tv_court)
        var keywordsView: TextView = itemView.findViewById<TextView>(R.id.tv_keywords)
        var contentView: TextView = itemView.findViewById<TextView>(R.id.tv_content)
    }

    interface OnJudgementClickListener {
        fun onJudgementSelected(judgementInfo: JudgementInfo)
    }
}
