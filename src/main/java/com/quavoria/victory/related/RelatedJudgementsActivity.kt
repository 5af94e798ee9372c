/*
 * Shows a read-only list of related court judgements that arrives as a JSON string extra, and
 * opens a judgement's detail page when a row is tapped. onCreate decodes the "judgement" extra
 * into judgementInfo before initRecyclerView attaches JudgementAdapter. The adapter reads that
 * activity field directly for its row count and row data. Each row shows the title, a " | "-joined
 * summary of the case fields that are present, and the judgement date formatted through DateUtils.
 */
package com.quavoria.victory.related

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyleViewBinding
import college.utils.NativeRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.SimpleJudgementInfo
import extension.DateUtils

class RelatedJudgementsActivity : BaseActivity() {
    private lateinit var binding: RecyleViewBinding

    /**
     * Stays null when the extra is missing, because Gson returns null for a null JSON string; the
     * adapter then reports zero rows.
     */
    var judgementInfo: List<SimpleJudgementInfo>? = null

    fun initRecyclerView() {
        // Pull-to-refresh is switched off; the list comes only from the intent extra and this
        // screen has no reload path.
        binding.layoutRecyleviewView.swipeRefresh.isEnabled = false
        val judgementLayoutManager = LinearLayoutManager(this)
        binding.layoutRecyleviewView.recyclerView.layoutManager = judgementLayoutManager
        binding.layoutRecyleviewView.recyclerView.adapter =  JudgementAdapter()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "相关案例"

        val json = intent.getStringExtra("judgement")
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds
        // SimpleJudgementInfo objects. This must run before initRecyclerView so the adapter's
        // first count already sees the list.
        judgementInfo = Gson().fromJson<List<SimpleJudgementInfo>>(json, object : TypeToken<List<SimpleJudgementInfo>>() {}.type)
        initRecyclerView()
    }

    inner class JudgementAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return judgementInfo?.size ?: 0
        }

        /**
         * Appends court, case number, judgement date, trial round and case type in that order,
         * skips null or empty values, and puts " | " after each value it keeps. For example, court
         * "A" and case number "B" with the rest null give "A | B | ", and a row with every field
         * missing gives "".
         */
        private fun buildSummary(judgementDetail: SimpleJudgementInfo): String {
            val infoSb = StringBuffer()
            judgementDetail.court?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }
            judgementDetail.caseNumber?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }
            judgementDetail.judgementDate?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }
            judgementDetail.trialRound?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }
            judgementDetail.caseType?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }
            return infoSb.toString()
        }
        private fun openJudgement(
            activity: RelatedJudgementsActivity,
            judgementInfo: SimpleJudgementInfo,
            view: View
        ) {
            // A row without an id opens nothing, so tapping it does nothing.
            val judgementId = judgementInfo.id ?: return
            NativeRouter.openJudgementDetailPage(activity, judgementId)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_search_judgement, parent, false)
            return JudgementViewHolder(v)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is JudgementViewHolder) {
                // The !! relies on getItemCount returning zero while the list is null, so this
                // only runs once the list is set.
                val judgementDetail = judgementInfo!![position]
                // The keywords line of this row layout is always hidden in this list.
                holder.keywords.visibility = View.GONE
                holder.title.text = judgementDetail.title
                holder.court.text = buildSummary(judgementDetail)

                // The content line shows the judgement date again, passed through
                // DateUtils.formatIsoDefault with this activity as context. The summary line above
                // holds the raw date string.
                holder.content.text = DateUtils.formatIsoDefault(this@RelatedJudgementsActivity, judgementDetail.judgementDate)
                // The lambda captures this position's item, and rebinding a recycled holder
                // replaces the listener, so a tap opens the row currently shown.
                holder.itemView.setOnClickListener { view:View ->
                    openJudgement(this@RelatedJudgementsActivity, judgementDetail, view)
                }
            }
        }

        inner class JudgementViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {

            var rootView: View = itemView.findViewById(R.id.click_view)
            var title: TextView = itemView.findViewById(R.id.tv_title)
            var court: TextView = itemView.findViewById(R.id.tv_court)
            var keywords: TextView = itemView.findViewById(R.id.tv_keywords)
            var content: TextView = itemView.findViewById(R.id.tv_content)
        }
    }
}
