/*
 * Shows the revision history of one regulation as a list the user can tap. onCreate reads the
 * regulationId extra, fires a RestClient request and gives the RecyclerView a linear layout
 * manager. On success the result is stored in historyVersions and a fresh HistoryVersionAdapter is
 * attached, which reads that list for its count and rows. Tapping a row opens the detail page for
 * that revision's id through NativeRouter. With a null or empty id no request is made and the list
 * stays empty.
 */
package com.quavoria.hanukkah.regulation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.LawHistoryVersion
import com.quavoria.util.FixedToastUtils
import app.binding.HistoryVersionBinding
import rx.Subscription

class RegulationHistoryVersionActivity : BaseActivity() {

    private lateinit var binding: HistoryVersionBinding
    var regulationId: String? = null
    var historyVersions: List<LawHistoryVersion>? = null
    /**
     * Held only so onDestroy can unsubscribe it. It is null when no request was started, and again
     * after onDestroy.
     */
    private var loadRequest: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "历史修订记录"
        regulationId = intent.getStringExtra("regulationId")
        loadHistoryVersions()
        initRecyclerView()
    }

    override fun onDestroy() {
        // Unsubscribing here stops a late response from running its callbacks against binding
        // after the activity is destroyed.
        loadRequest?.unsubscribe()
        loadRequest = null
        super.onDestroy()
    }

    private fun loadHistoryVersions() {
        if (!regulationId.isNullOrEmpty()) {
            // The elvis operator only satisfies the compiler. regulationId is a mutable var, so
            // the check above cannot smart-cast it.
            loadRequest = RestClient.get().historyVersions(regulationId ?: "")
                .subscribe({
                    historyVersions = it
                    // historyVersions must be set before the adapter is attached, because the
                    // adapter reads it for every count and bind.
                    binding.recyclerView.adapter = HistoryVersionAdapter()
                }, {
                    handleLoadError(it)
                })
        }
    }

    private fun handleLoadError(throwable: Throwable) {
        // Only QuavoRiaThrowable errors show a toast with their message. Any other failure leaves
        // the screen empty without feedback.
        when (throwable) {
            is QuavoRiaThrowable -> {
                FixedToastUtils.show(App.context, throwable.msg)
            }
        }
    }

    fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    inner class HistoryVersionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_version, parent, false)
            return HistoryVersionViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The adapter is attached only after historyVersions has been assigned, so the list is
            // present whenever rows bind.
            val historyVersion = historyVersions!![position]
            if (holder is HistoryVersionViewHolder) {
                holder.titleView.text = historyVersion.title
                holder.itemView.setOnClickListener {
                    NativeRouter.openRegulationDetailPage(this@RegulationHistoryVersionActivity, historyVersion.id)
                }
            }
        }

        override fun getItemCount(): Int {
            return historyVersions?.size ?: 0
        }

        inner class HistoryVersionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val titleView: TextView = itemView.findViewById(R.id.txt_title)
        }
    }
}
