/*
 * Shows a paged list of article titles related to a regulation or judgement whose id arrives in
 * the launching intent, and opens an article's detail screen when its row is tapped. onCreate
 * reads both ids, sets up the list with a load-more listener and requests page 1. Each onLoadMore
 * callback raises pageNo and requests the next page. Results go to a dispatch method that replaces
 * the rows for page 1 and appends them for later pages, while a failed request rolls pageNo back.
 * The inner adapter draws article rows for positions inside its list and leaves all other
 * positions to its base class.
 */
package com.quavoria.hanukkah.regulation.detail.related

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyleViewBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.SimpleArticleInfo
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setupLoadMore

class RelatedArticlesActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: RecyleViewBinding
    var regulationId: String? = null
    var judgementId: String? = null
    var adapter: ArticleAdapter? = null
    /**
     * Number of the last page requested, starting at 1; onLoadMore raises it and a failed request
     * sets it back one below the page that failed.
     */
    var pageNo: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "推荐知行文章"
        regulationId = intent.getStringExtra("regulationId")
        judgementId = intent.getStringExtra("judgementId")
        initRecyclerView()
        // If neither id is present, loadArticles makes no request and the list stays empty.
        loadArticles(pageNo)
    }

    // Loads articles related to the regulation, or to the judgement when no regulation id is set.
    private fun loadArticles(page: Int) {
        if (!regulationId.isNullOrEmpty()) {
            RestClient.get().getRelatedArticles(regulationId ?: "", page)
                .subscribe({ result ->
                    dispatchRegulationArticles(page, result)
                }, { error ->
                    adapter?.setLoadingMore(false)
                    // Derived from the failed page, not decremented. For example, if page 3 fails,
                    // pageNo becomes 2, so the next onLoadMore asks for page 3 again.
                    pageNo = page - 1
                    showLoadError(error)
                })
        } else if (!judgementId.isNullOrEmpty()) {
            RestClient.get().getJudgementRelatedArticles(judgementId ?: "", page)
                .subscribe({ result ->
                    dispatchJudgementArticles(page, result)
                }, { error ->
                    adapter?.setLoadingMore(false)
                    pageNo = page - 1
                    showJudgementLoadError(error)
                })
        }
    }

    private fun dispatchRegulationArticles(page: Int, result: Any) {
        // The unchecked cast expects the response to be a list of SimpleArticleInfo; any other
        // type throws here.
        val list = result as List<SimpleArticleInfo>
        if (list.isNotEmpty()) {
            if (page == 1) {
                adapter?.replaceArticles(list)
            } else {
                adapter?.appendArticles(list)
            }
        }
        adapter?.setLoadingMore(false)
        // An empty page sets reachEnd. On page 1 the replace step is skipped, so any rows already
        // shown stay in place.
        if (list.isEmpty()) {
            adapter?.reachEnd = true
        }
    }

    private fun showLoadError(error: Throwable) {
        // Only QuavoRiaThrowable errors show a toast. Any other error gives no feedback.
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(App.instance, error.msg)
        }
    }

    /**
     * Handles judgement results exactly as dispatchRegulationArticles handles regulation results.
     */
    private fun dispatchJudgementArticles(page: Int, result: Any) {
        val list = result as List<SimpleArticleInfo>
        if (list.isNotEmpty()) {
            if (page == 1) {
                adapter?.replaceArticles(list)
            } else {
                adapter?.appendArticles(list)
            }
        }
        adapter?.setLoadingMore(false)
        if (list.isEmpty()) {
            adapter?.reachEnd = true
        }
    }

    private fun showJudgementLoadError(error: Throwable) {
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(App.instance, error.msg)
        }
    }

    fun initRecyclerView() {
        val content = binding.layoutRecyleviewView
        // Pull-to-refresh is turned off, so new pages arrive only through the load-more listener.
        content.swipeRefresh.isEnabled = false
        adapter = ArticleAdapter()
        val manager = LinearLayoutManager(this)
        content.recyclerView.layoutManager = manager
        content.recyclerView.adapter = adapter
        content.recyclerView.setupLoadMore(this)
    }

    override fun onLoadMore() {
        // pageNo is raised before the call so that loadArticles requests the new page; the request
        // callbacks clear the loading flag set below.
        pageNo += 1
        loadArticles(pageNo)
        adapter?.setLoadingMore(true)
    }

    inner class ArticleAdapter : BaseRecyclerAdapter<SimpleArticleInfo>() {

        /**
         * The view type for article rows; getItemViewType returns it only for positions inside the
         * list.
         */
        private var viewTypeItem = 0

        fun appendArticles(list: List<SimpleArticleInfo>?) {
            if (list == null) return
            this.list.addAll(list)
            // bottomType is reset to BOTTOM_NONE whenever new rows arrive.
            bottomType = BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }

        fun replaceArticles(list: List<SimpleArticleInfo>?) {
            bottomType = BottomType.BOTTOM_NONE
            this.list.clear()
            // Unlike appendArticles, a null list throws here; the dispatch methods pass only
            // non-empty lists.
            this.list.addAll(list!!)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ArticleViewHolder) {
                val article = list[position] as SimpleArticleInfo
                holder.txtTitle.text = article.articleTitle
                holder.itemView.setOnClickListener { view ->
                    openArticle(holder, article, view)
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == viewTypeItem) {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_related_article, parent, false)
                return ArticleViewHolder(view)
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun getItemViewType(position: Int): Int {
            // A position past the article count, such as position 10 with 10 articles, takes the
            // base class's view type. onCreateViewHolder and onBindViewHolder then hand that row
            // to super as well.
            return if (position < list.size) viewTypeItem else super.getItemViewType(position)
        }

        private fun openArticle(holder: RecyclerView.ViewHolder, info: SimpleArticleInfo, view: View) {
            // Opens the detail screen with the row's context and the article's id.
            ReadArticleDetailActivity.start(holder.itemView.context, info.articleId)
        }

        inner class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        }
    }
}
