/*
 * Shows the user's saved search history and server-provided hot tags, then switches to a paged
 * list of article results once a search runs. Tapping a history or hot chip, pressing enter or
 * search, pulling to refresh, and scrolling to load more each set the shared keyword and page,
 * then call performSearch. performSearch saves the keyword to history, writes it into the input
 * and asks for 20 articles at offset page*20, and its callbacks fill the adapter. One lazily
 * opened Realm serves both the history DAO and the adapter, and onDestroy closes it.
 */
package com.quavoria.home.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.database.dao.AdviceAndArticlesHistoryDao
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.OnLoadMoreListener
import app.binding.EntrySearchArticleBinding as FragmentSearchArticleBinding
import extension.setBoldText
import extension.hideKeyboard
import extension.applyDefaultColors as initSwipeRefresh
import extension.addLoadMoreListener as setOnLoadMore
import extension.applyBoldOnChange as setupInput
import io.realm.Realm

class SearchArticleFragment : BaseFragment() {

    private lateinit var binding: FragmentSearchArticleBinding

    /**
     * Zero-based page index: page 2 asks for offset 40, so articles 40 to 59.
     */
    private var page = 0

    private var adapter: ArticleAdapter? = null

    /**
     * The last keyword searched, reused by pull-to-refresh and load-more.
     */
    private var keyword: String? = null

    /**
     * Realm opens only on first use, and the DAO and adapter share this instance; onDestroy checks
     * isInitialized so it never opens a Realm just to close it.
     */
    private val realmLazy: Lazy<Realm> = lazy { Realm.getDefaultInstance() }
    private val historyDaoLazy: Lazy<AdviceAndArticlesHistoryDao> = lazy { AdviceAndArticlesHistoryDao(realmLazy.value) }

    private fun getHistoryDao(): AdviceAndArticlesHistoryDao = historyDaoLazy.value
    private fun getRealm(): Realm = realmLazy.value

    /**
     * Rebuilds the history chips from the DAO on every call, so it can run again after a clear or
     * after the input is emptied; an empty history hides the whole section.
     */
    private fun showSearchHistory() {
        val searchHistoryList = getHistoryDao().findArticleHistory()
        if (searchHistoryList.isNotEmpty()) {
            binding.articleHistoryLayout.visibility = View.VISIBLE
            binding.historyLabel.removeAllViews()
            searchHistoryList.forEach {
                // The parent supplies layout params only; attachToRoot is false because the chip
                // is added explicitly below.
                val view = LayoutInflater.from(activity).inflate(R.layout.item_search_history_4_flowlayout, binding.historyLabel, false)
                val labelName = view.findViewById<TextView>(R.id.labelName)
                labelName.text = it
                view.setOnClickListener { v ->
                    keyword = it
                    // A chip tap starts a fresh search, so paging restarts at zero.
                    page = 0
                    performSearch(it)
                }
                binding.historyLabel.addView(view)
            }
        } else {
            binding.articleHistoryLayout.visibility = View.GONE
        }
    }

    /**
     * Fetches hot tags from the server and, on success, replaces the hot chips; a null list leaves
     * the existing chips in place, and only QuavoRiaThrowable errors are shown to the user.
     */
    private fun loadHotSearch() {
        RestClient.get().articleTag.subscribe({ tagList ->
            tagList?.let {
                binding.hotLabel.removeAllViews()
                tagList.forEach {
                    val view = LayoutInflater.from(activity).inflate(R.layout.item_search_history_4_flowlayout, binding.historyLabel, false)
                    val labelName = view.findViewById<TextView>(R.id.labelName)
                    labelName.text = it
                    view.setOnClickListener { v ->
                        keyword = it
                        page = 0
                        performSearch(it)
                    }
                    binding.hotLabel.addView(view)
                }
            }
        }, { e1 ->
            if (e1 is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getInstance(), e1.msg)
                e1.printStackTrace()
            }
        })
    }

    private fun setupViews() {
        binding.historyTxt.setBoldText()
        binding.hotTxt.setBoldText()
        binding.layoutIncludeSearchTopView.cancel.setBoldText()
        binding.layoutIncludeSearchTopView.inputSearchWord.hint = "请输入检索词"
        binding.layoutIncludeSearchTopView.inputSearchWord.setupInput()
        // The adapter exists only while the fragment has an activity; otherwise it stays null and
        // every adapter?. call below does nothing.
        adapter = activity?.run { ArticleAdapter(getRealm(), this, 0, null) }
        binding.recyclerView?.run {
            layoutManager = LinearLayoutManager(getActivity())
            // Qualified because inside run, a bare adapter would be the RecyclerView's own
            // property.
            adapter = this@SearchArticleFragment.adapter
            setOnLoadMore(object: OnLoadMoreListener {
                override fun onLoadMore() {
                    // Shows the loading footer and moves to the next page; the failure path in
                    // performSearch steps page back again.
                    this@SearchArticleFragment.adapter?.setLoadingMore(true)
                    page ++
                    performSearch(keyword ?: "")
                }
            })
        }
    }

    private fun performSearch(keyword: String) {
        // Switches from the history and hot panel to the results spinner before the request goes
        // out.
        hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
        binding.recyclerView?.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.historyAndHot.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = true
        getHistoryDao().saveArticleHistory(keyword)
        binding.layoutIncludeSearchTopView.inputSearchWord.setText(keyword)
        // Keeps the cursor at the end of the text it just wrote into the input.
        binding.layoutIncludeSearchTopView.inputSearchWord.setSelection(keyword.length)
        // Pages of 20 results, offset by the current page
        val requestPage = page
        // requestPage is captured so the callbacks drop a reply once page has moved. For example,
        // load-more sets page to 1, a refresh then resets it to 0, and the late page-1 reply is
        // ignored.
        RestClient.get().searchArticle(null, keyword, page * 20, 20).subscribe({ articleList ->
            if (requestPage != page) return@subscribe
            binding.recyclerView?.visibility = View.VISIBLE
            binding.swipeRefreshLayout?.isRefreshing = false
            // Page 0 replaces the list, with null treated as empty; later pages are appended.
            if (requestPage == 0) {
                adapter?.replaceList(articleList ?: emptyList())
            } else {
                adapter?.run {
                    appendList(articleList)
                    setLoadingMore(false)
                    if (articleList.isEmpty()) {
                        // An empty later page sets reachEnd on the adapter.
                        reachEnd = true
                    }
                }
            }
        }, { e1 ->
            if (requestPage != page) return@subscribe
            binding.recyclerView?.visibility = View.VISIBLE
            binding.swipeRefreshLayout?.isRefreshing = false
            // A failure on the first page empties the list; on a later page it keeps the loaded results
            // and steps the page back, so the next load-more asks for the same page again.
            if (requestPage == 0) {
                adapter?.replaceList(emptyList())
            } else {
                adapter?.setLoadingMore(false)
                page--
            }
            if (e1 is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getInstance(), e1.msg)
            }
        })
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.initSwipeRefresh()
        // A refresh restarts at page 0 with the stored keyword.
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 0
            performSearch(keyword ?: "")
        }

        binding.layoutIncludeSearchTopView.cancel.setOnClickListener {
            hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
            activity?.finish()
        }
        // After deleting, showSearchHistory sees an empty list and hides the history section.
        binding.clearHistory.setOnClickListener {
            getHistoryDao().deleteArticleHistory()
            binding.historyLabel.removeAllViews()
            showSearchHistory()
        }
        binding.layoutIncludeSearchTopView.inputSearchWord.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Clearing the input returns the screen from results to the history and hot view.
                if (s.isBlank()) {
                    showSearchHistory()
                    binding.historyAndHot.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Search when enter or the search key is pressed
        binding.layoutIncludeSearchTopView.inputSearchWord.setOnKeyListener { v, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_SEARCH && keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener false
            }
            // Blank input shows a toast and consumes the key without searching.
            if (binding.layoutIncludeSearchTopView.inputSearchWord.text.toString().trim().isBlank()) {
                hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
                FixedToastUtils.show(App.getInstance(), "请输入检索词")
                return@setOnKeyListener true
            }

            // The trimmed text becomes the shared keyword, so refresh and load-more reuse it.
            keyword = binding.layoutIncludeSearchTopView.inputSearchWord.text.toString().trim()
            page = 0
            performSearch(keyword ?: "")
            return@setOnKeyListener true
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // setupViews runs before setupListeners, so the adapter exists before any listener can
        // trigger a search.
        setupViews()
        setupListeners()
        loadHotSearch()
        showSearchHistory()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm that the DAO and adapter shared, and only if something opened it.
        if (realmLazy.isInitialized()) {
            getRealm().close()
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Every other method reads binding, so it must be assigned here before they run; lateinit
        // would throw otherwise.
        binding = FragmentSearchArticleBinding.inflate(inflater, container, false)
        return binding.root
    }
}
