/*
 * Shows a paged list of advice orders that match a keyword from the launching intent. onCreate
 * sets up the list and pull-to-refresh, then requests page 0. Refresh requests page 0 again, and
 * the recycler's load-more callback requests the next page. Each response either replaces or
 * extends the list and clears the loading indicators. loadingMore keeps load-more requests from
 * overlapping.
 */
package com.quavoria.victory.knowledge.advice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.adapter.AdviceListAdapter
import com.quavoria.widget.OnLoadMoreListener
import app.binding.SearchAdviceBinding
import extension.addLoadMoreListener
import java.util.concurrent.atomic.AtomicBoolean

class SearchAdviceListActivity : BaseActivity(), OnLoadMoreListener {

    companion object {
        /**
         * The keyword travels as the "key" extra and is read back in onCreate.
         */
        fun start(context: Context, keyword: String) {
            val intent = Intent(context, SearchAdviceListActivity::class.java)
            intent.putExtra("key", keyword)
            context.startActivity(intent)
        }
    }

    var adapter: AdviceListAdapter? = null
    /**
     * Index of the last page requested, starting at 0. onLoadMore raises it before each request,
     * and the error path can lower it again.
     */
    var pageNo = 0
    private var keyword: String? = null
    private val loadingMore = AtomicBoolean(false)
    private lateinit var binding : SearchAdviceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchAdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        keyword = intent.getStringExtra("key")
        initRecyclerView()
        setListener()
        loadAdvices(keyword, pageNo)
    }

    private fun loadAdvices(keyword: String?, pageNo: Int) {
        val observable = RestClient.get().adviceOrders(keyword, pageNo)
        observable.subscribe({ list ->
            binding.swipeRefreshLayout.isRefreshing = false
            loadingMore.set(false)
            // Checks the pageNo argument, not the field, so each response is placed according to
            // the page it asked for.
            if (pageNo == 0) {
                adapter?.replaceItems(list)
            } else {
                adapter?.appendList(list)
            }
            adapter?.setLoadingMore(false)
            // Only an empty page sets reachEnd. A short but non-empty page does not.
            if (list.isEmpty()) {
                adapter?.reachEnd = true
            }
        }, { e ->
            binding.swipeRefreshLayout.isRefreshing = false
            loadingMore.set(false)
            adapter?.setLoadingMore(false)
            // Rolls back only if the failed page is still the latest one. If page 3 fails while
            // pageNo is 3, pageNo returns to 2, so the next load-more asks for page 3 again. If a
            // refresh has already reset pageNo to 0, it stays at 0.
            if (pageNo > 0 && pageNo == this.pageNo) {
                this.pageNo--
            }
            showError(e)
        })

    }

    private fun showError(e: Throwable) {
        // Only QuavoRiaThrowable shows a message, and other errors are silent.
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context(), e.msg)
        }
    }

    private fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun onRefresh() {
        pageNo = 0
        loadAdvices(keyword, pageNo)
    }


    private fun onSearchBoxClick(view: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.layoutHeadSearchBox.viewSearchBox, getString(R.string.transition_search_box)).toBundle()
        SearchActivity.startWithOptions(this, SearchActivity.TYPE_QUESTION, options)
        finish()
    }

    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        adapter = AdviceListAdapter(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addLoadMoreListener(this)
    }

    override fun onLoadMore() {
        // Ignores further calls until the success or error handler clears the flag.
        if (loadingMore.get()) {
            return
        }
        loadingMore.set(true)
        pageNo += 1
        loadAdvices(keyword,pageNo)
        adapter?.setLoadingMore(true)
    }

    fun setListener(){
        binding.layoutHeadSearchBox.btnSearchType.text = "问题"
        binding.layoutHeadSearchBox.editText.setText(keyword)
        // Not focusable, so a tap opens the search screen through onSearchBoxClick instead of
        // editing the keyword here.
        binding.layoutHeadSearchBox.editText.isFocusable = false
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Posted, so the spinner appears once layout is ready. The page 0 response started in
        // onCreate clears it.
        binding.swipeRefreshLayout.post { showRefreshing() }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.layoutHeadSearchBox.editText.setOnClickListener { onSearchBoxClick(it) }
    }
}
