/*
 * Shows a paged list of judgements related to one judgement, whose id comes from the "judgementId"
 * extra. onCreate sets up the RecyclerView with the inner adapter and loads page 1. Each load-more
 * event raises pageNo, shows the loading state and requests that page. Page 1 replaces the adapter
 * contents, later pages are appended, and an empty page marks the end. Tapping a row opens that
 * judgement's detail page through NativeRouter.
 */
package com.quavoria.hanukkah.judgement.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyleViewBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.SimpleJudgementInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setupLoadMore

/**
 * 关联案例 列表
 */

class RelatedJudgementActivity : BaseActivity(), OnLoadMoreListener {

    /**
     * 1-based number of the last page requested; onLoadMore raises it before the request, and a
     * failed later page lowers it again.
     */
    var pageNo = 1
    private lateinit var binding: RecyleViewBinding
    var judgementId: String? = null
    var adapter: RelatedJudgementAdapter? = null


    private fun loadRelatedJudgements(page: Int) {
        // With no judgementId nothing is requested and the list stays empty.
        judgementId?.let {

            RestClient.get().getRelatedJudgementsByJudgementId(it, page)
                    .subscribe({ relatedJudgementsPage ->
                        if (relatedJudgementsPage.isNotEmpty()) {
                            // Example: page 1 replaces whatever is shown, and pages 2 and 3 are
                            // appended in the order their responses arrive.
                            if (page == 1) {
                                adapter?.replaceJudgements(relatedJudgementsPage)
                            } else {
                                adapter?.appendJudgements(relatedJudgementsPage)
                            }
                        }
                        adapter?.setLoadingMore(false)
                        // An empty page, including an empty first page, sets reachEnd; non-empty
                        // pages leave it unchanged.
                        if (relatedJudgementsPage.isEmpty()) {
                            adapter?.reachEnd = true
                        }
                    }, {
                        adapter?.setLoadingMore(false)
                        // Step back so the failed page is requested again on the next load-more.
                        if (page > 1 && page == pageNo) {
                            // Example: pageNo is 3 and page 3 fails, so pageNo becomes 2 and the
                            // next onLoadMore asks for 3 again. A failed page 1 is not adjusted,
                            // and a late failure for an older page is ignored because it no longer
                            // equals pageNo.
                            pageNo = page - 1
                        }
                        if (it is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.context, it.msg)
                        }
                    })
        }
    }

    fun initRecyclerView() {
        // Pull-to-refresh is off; the list grows only through load-more.
        binding.layoutRecyleviewView.swipeRefresh.isEnabled = false
        val adapter = RelatedJudgementAdapter()
        this.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        binding.layoutRecyleviewView.recyclerView.layoutManager = linearLayoutManager
        binding.layoutRecyleviewView.recyclerView.adapter = adapter
        // setupLoadMore is an import alias of addLoadMoreListener; this activity receives the
        // resulting onLoadMore calls.
        binding.layoutRecyleviewView.recyclerView.setupLoadMore(this)

    }

    inner class RelatedJudgementAdapter : BaseRecyclerAdapter<SimpleJudgementInfo>() {

        private val articleViewType = 0

        /**
         * Example: with 5 items, positions 0 to 4 are judgement rows and position 5 gets the base
         * class's view type.
         */
        override fun getItemViewType(position: Int): Int = if (position < list.size) {
            articleViewType
        } else {
            super.getItemViewType(position)
        }

        /**
         * A null page is ignored; otherwise the items go after the existing ones, the bottom type
         * is reset and every row is refreshed.
         */
        fun appendJudgements(relatedJudgementsPage: List<SimpleJudgementInfo>?) {
            if (relatedJudgementsPage == null) {
                return
            }
            list.addAll(relatedJudgementsPage)
            bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }

        fun replaceJudgements(relatedJudgementsPage: List<SimpleJudgementInfo>?) {

            bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
            list.clear()
            // Needs a non-null page; loadRelatedJudgements calls this only with a non-empty one.
            list.addAll(relatedJudgementsPage!!)
            notifyDataSetChanged()
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders created by the base class are bound by the base class.
            if (holder is JudgementViewHolder) {
                val judgementInfo = list[position]
                holder.txtTitle.text = judgementInfo.title
                holder.itemView.setOnClickListener {
                    // A tap on an item without an id does nothing.
                    val judgementId = judgementInfo?.id ?: return@setOnClickListener
                    NativeRouter.openJudgementDetailPage(this@RelatedJudgementActivity, judgementId)
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Only articleViewType inflates item_related_article; every other type is created by
            // BaseRecyclerAdapter.
            if (viewType == articleViewType) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_related_article, parent, false)
                return JudgementViewHolder(view)
            } else {
                return super.onCreateViewHolder(parent, viewType)
            }
        }

        inner class JudgementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtTitle = itemView.findViewById<TextView>(R.id.txt_title)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setTitle("其他用户还会看的案例")
        // Read before initRecyclerView and the first load, since loadRelatedJudgements depends on
        // it.
        judgementId = intent.getStringExtra("judgementId")
        initRecyclerView()
        // The first request uses pageNo while it is still 1.
        loadRelatedJudgements(pageNo)
    }

    override fun onLoadMore() {
        // Raised before the request, so a failed response can compare its page with this value and
        // roll it back.
        pageNo++
        // Marks a load in progress; the response callbacks clear it.
        adapter?.setLoadingMore(true)
        loadRelatedJudgements(pageNo)
    }
}
