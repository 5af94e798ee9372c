/*
 * Shows the history of a case as a scrolling list of timelines, with each timeline row holding a
 * stack of judgement cards. onCreate reads a judgement id from the launching intent and passes it
 * to loadTimeLines. That method fetches the timelines over the network, stores them in timeLines
 * and installs a fresh TimelineAdapter, which reads that field on every call. The adapter builds
 * the cards inside each row and sends a card tap to the native judgement detail page. The single
 * subscription field lets a new load, and onDestroy, cancel the request still in flight.
 */
package com.quavoria.hanukkah.judgement.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.HistoricalActivityBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.HistoricalJudgementInfo
import com.quavoria.data.HistoricalJudgementTimeLine
import com.quavoria.network.RestClient
import rx.Subscription
import rx.functions.Action1

class HistoricalJudgementActivity : BaseActivity() {

    /**
     * Holds the in-flight timeline request so that a later load or onDestroy can cancel it.
     */
    var subscription: Subscription? = null
    /**
     * Set only by loadTimeLines; while it is null the adapter reports zero rows.
     */
    private var timeLines: List<HistoricalJudgementTimeLine>? = null
    private var judgementId: String? = null

    private lateinit var binding: HistoricalActivityBinding


    /**
     * Being an inner class, it reads the activity's timeLines directly instead of keeping its own
     * copy, and it shows one row per timeline.
     */
    inner class TimelineAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return timeLines?.size ?: 0
        }

        override fun getItem(position: Int): Any? {
            return timeLines?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when the list recycles a row, but rebuilds the row's inner
         * timeline_ly from the current timeline whenever that timeline has judgements.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            var layoutInflater: LayoutInflater? = null
            if (view == null) {
                layoutInflater = LayoutInflater.from(parent?.context)
                view = layoutInflater.inflate(R.layout.item_historical, null)
            }
            val timeLine = timeLines?.get(position)
            val historicalJudgements = timeLine?.historicalJudgements
            val listView = view?.findViewById<LinearLayout>(R.id.timeline_ly)
            if (historicalJudgements != null) {
                // Cleared first because a recycled row still holds the cards of the timeline it
                // showed before.
                listView?.removeAllViews()
                for (judgement in historicalJudgements) {
                    layoutInflater = LayoutInflater.from(parent?.context)
                    // One card is inflated and appended per judgement, in list order, so a
                    // timeline with three judgements gives three stacked cards.
                    val view2 = layoutInflater.inflate(R.layout.item_judgement_historical, null)
                    listView?.addView(view2)

                    val tvDate = view2.findViewById<TextView>(R.id.tv_date)
                    val tvTrial = view2.findViewById<TextView>(R.id.tv_trialround)
                    val tvContent = view2.findViewById<TextView>(R.id.tv_content)
                    val tvCourt = view2.findViewById<TextView>(R.id.tv_court)
                    val tvCaseNumber = view2.findViewById<TextView>(R.id.tv_caseNumber)
                    val tvJudgementDate = view2.findViewById<TextView>(R.id.tv_judgementDate)
                    val tvJudgementType = view2.findViewById<TextView>(R.id.tv_judgementType)
                    val tvindicate = view2.findViewById<TextView>(R.id.tv_indicate)
                    // An empty or null date hides the date label, while the separate judgementDate
                    // label below is filled whenever the date is non-null.
                    if (TextUtils.isEmpty(judgement.judgementDate)) {
                        tvDate.visibility = View.GONE
                    } else {
                        tvDate.visibility = View.VISIBLE
                        tvDate.text = judgement.judgementDate
                    }
                    if (TextUtils.isEmpty(judgement.courtName)) {
                        tvCourt.visibility = View.GONE
                    } else {
                        tvCourt.text = judgement.courtName
                    }
                    if (TextUtils.isEmpty(judgement.caseNumber)) {
                        tvCaseNumber.visibility = View.GONE
                    } else {
                        tvCaseNumber.text = judgement.caseNumber
                    }

                    tvTrial.text = judgement.judgementTrialRound()
                    // Type and title are hidden only when null, so an empty string still leaves a
                    // blank label; court and case number also hide when empty.
                    if (judgement.judgementType != null) {
                        tvJudgementType.text = judgement.judgementType
                    } else {
                        tvJudgementType.visibility = View.GONE
                    }
                    if (judgement.title != null) {
                        tvContent.text = judgement.title
                    } else {
                        tvContent.visibility = View.GONE
                    }
                    // The marker appears only on the card whose judgement is flagged as current.
                    if (judgement.isCurrentJudgement) {
                        tvindicate.visibility = View.VISIBLE
                    } else {
                        tvindicate.visibility = View.GONE
                    }
                    if (judgement.judgementDate != null) {
                        tvJudgementDate.text = judgement.judgementDate
                    }

                    // Each card captures its own judgement, so a tap opens that judgement and not
                    // the row's timeline.
                    view2.setOnClickListener { v -> openJudgementDetail(judgement, parent, v) }
                }
            }
            return view!!
        }

        private fun openJudgementDetail(judgementInfo: HistoricalJudgementInfo, parent: ViewGroup?, v: View) {
            // A card with no judgement id does nothing when tapped; otherwise the parent's context
            // is used to open the detail page.
            if (!TextUtils.isEmpty(judgementInfo.judgementId)) {
                NativeRouter.openJudgementDetailPage(parent?.context!!, judgementInfo.judgementId!!)
            }
        }

    }


    /**
     * Cancels any earlier request first, so an older response cannot overwrite timeLines after a
     * newer one.
     */
    private fun loadTimeLines(judgementId: String) {
        subscription?.unsubscribe()
        val observable = RestClient.get().historicalJudgementTimeLines(judgementId)
        // On success the list and a new adapter are replaced together; a failed request is
        // swallowed and leaves the current list as it was.
        subscription = observable.subscribe(Action1<List<HistoricalJudgementTimeLine>> { data ->
            timeLines = data
            binding.listView?.adapter = TimelineAdapter()
        }, Action1<Throwable> { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoricalActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("历审案例")
        // Without the "judgementId" extra nothing is loaded and the list stays empty.
        val stringExtra = intent.getStringExtra("judgementId")
        judgementId = stringExtra
        if (stringExtra != null) {
            loadTimeLines(stringExtra)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops a pending response from reaching the views of a destroyed activity.
        subscription?.unsubscribe()
    }
}
