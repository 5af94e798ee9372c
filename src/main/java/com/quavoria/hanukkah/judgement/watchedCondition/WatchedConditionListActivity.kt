/*
 * Shows a pull-to-refresh list of judgements fetched for one message id taken from the starting
 * intent, and opens a judgement's detail page when its row is tapped. start puts the "name" and
 * "messageId" extras on the intent. onCreate reads them, sets up the spinner and adapter, and
 * calls loadJudgements, which pull-to-refresh also calls. Each load cancels the previous
 * subscription, stores the result in the activity's judgements field and notifies the adapter,
 * which reads that same field for its count and rows; onDestroy cancels any request still running.
 */
package com.quavoria.hanukkah.judgement.watchedCondition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.WatchedConditionJudgementListBinding as WatchedConditionListBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.JudgementInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

class WatchedConditionListActivity : BaseActivity() {
    /**
     * Read from the intent in onCreate; a missing extra stays null.
     */
    private var messageId: String? = null
    var subscription: Subscription? = null
    private var judgements: List<JudgementInfo>? = null
    private var adapter: JudgementAdapter? = null

    private fun loadJudgements() {
        // Cancelling first means an older request still in flight can no longer deliver its result
        // over a newer one.
        subscription?.unsubscribe()
        // A null messageId is sent as an empty string rather than skipping the request. On error
        // the spinner is stopped and the current list is kept; only QuavoRiaThrowable errors print
        // a stack trace.
        subscription = RestClient.get().watchedConditionMessageJudgements(messageId ?: "").subscribe({
            binding.swipeRefreshLayout?.isRefreshing = false
            this.judgements = it
            adapter?.notifyDataSetChanged()
        }, {
            binding.swipeRefreshLayout?.isRefreshing = false
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WatchedConditionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()

        val name = intent.getStringExtra("name")
        messageId = intent.getStringExtra("messageId")

        supportActionBar?.setTitle(name)

        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Posted so that the spinner is switched on after the view has been attached, covering the
        // first load.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = true
        }

        adapter = JudgementAdapter()
        binding.listView.adapter = this@WatchedConditionListActivity.adapter
        loadJudgements()
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadJudgements()
        }

        // Position indexes straight into judgements; if the list or the row's id is null, the tap
        // does nothing.
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val id = judgements?.get(position)?.id ?: return@OnItemClickListener
            NativeRouter.openJudgementDetailPage(this, id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    /**
     * Assigned in onCreate before any other use; reading it earlier throws.
     */
    private lateinit var binding: WatchedConditionListBinding

    inner class JudgementAdapter : BaseAdapter() {
        override fun getCount(): Int {
            // Reports 0 rows until the first successful load fills judgements.
            return judgements?.size ?: 0
        }

        /**
         * Always null; rows are read from judgements directly by getView and the click listener.
         */
        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, convertView: View?, group: ViewGroup?): View? {
            var view: View? = convertView
            // A recycled row is reused as is; a new one is inflated only when none is passed in.
            if (view == null) {
                view = LayoutInflater.from(this@WatchedConditionListActivity).inflate(R.layout.item_simple_judgement, null)
            }
            // Fields that are null leave the matching TextView empty.
            val judgementInfo = judgements?.get(i)
            val txtTitle = view?.findViewById<TextView>(R.id.txt_title)
            val txtCourt = view?.findViewById<TextView>(R.id.txt_court)
            val txtDate = view?.findViewById<TextView>(R.id.txt_date)
            val txtCaseNumber = view?.findViewById<TextView>(R.id.txt_caseNumber)
            txtTitle?.text = judgementInfo?.title
            txtCourt?.text = judgementInfo?.court
            txtDate?.text = judgementInfo?.judgementDate
            txtCaseNumber?.text = judgementInfo?.caseNumber
            return view
        }
    }

    companion object {
        /**
         * Either extra may be null; the activity then shows no title and requests an empty message
         * id.
         */
        fun start(activity: Context, name: String?, messageId: String?) {
            val intent = Intent(activity, WatchedConditionListActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("messageId", messageId)
            activity.startActivity(intent)
        }
    }
}
