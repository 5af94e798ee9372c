/*
 * Shows a paged, pull-to-refresh list of the articles in one column, whose id and title arrive as
 * intent extras. onCreate reads the extras, sets the bar title, builds the list and requests the
 * first page. Later pages come from onLoadMore, which passes the adapter's last publish date as a
 * cursor. Pull-to-refresh requests again with no cursor. One result handler in loadArticles serves
 * every case: no cursor replaces the list, a cursor appends to it. The Realm instance opens when
 * the adapter is built and closes in onDestroy.
 */
package com.quavoria.victory.knowledge.column

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.OnLoadMoreListener
import app.binding.ActivityColumnArticleBinding
import extension.addGlidePauseListener as setup
import io.realm.Realm
import java.util.concurrent.atomic.AtomicBoolean

class ColumnArticlesActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: ActivityColumnArticleBinding
    private var columnId: String? = null
    private var columnTitle: String? = null

    var adapter: ArticleAdapter? = null

    /**
     * Opened on first access, which happens when initRecyclerView builds the adapter. onDestroy
     * closes it, so nothing may read it after that.
     */
    private val realm by lazy {
        Realm.getDefaultInstance()
    }

    private val loadingMore = AtomicBoolean(false)

    /**
     * A null or empty lastPublishDate requests the first page and replaces the list. Any other
     * value is the cursor for the next page, whose articles are appended. An empty result marks
     * the adapter as having reached the end.
     */
    private fun loadArticles(lastPublishDate: String?) {
        // columnId must already hold the intent extra, because the non-null assertion throws if it
        // was absent.
        RestClient.get().articlesByColumnId(columnId!!, lastPublishDate)
            .subscribe({ articles ->
                binding.swipeRefresh.isRefreshing = false
                loadingMore.set(false)
                if (TextUtils.isEmpty(lastPublishDate)) {
                    adapter?.replaceList(articles)
                } else {
                    adapter?.appendList(articles)
                }
                adapter?.setLoadingMore(false)
                if (articles.isEmpty()) {
                    adapter?.reachEnd = true
                }
            }, { throwable ->
                binding.swipeRefresh.isRefreshing = false
                loadingMore.set(false)
                adapter?.setLoadingMore(false)
                // Only errors of the app's own throwable type reach the user as a toast. Any other
                // error just stops the spinners.
                if (throwable is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.instance, throwable.msg)
                }
            })
    }

    private fun initView() {
        binding.actionBar.barTitleName.apply {
            visibility = View.VISIBLE
            text = columnTitle
        }
    }

    fun initRecyclerView() {
        binding.swipeRefresh.apply {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    this@ColumnArticlesActivity,
                    R.color.main_item
                )
            )
            setColorSchemeColors(
                ContextCompat.getColor(
                    this@ColumnArticlesActivity,
                    R.color.main_green
                )
            )
            setOnRefreshListener {
                loadArticles(null)
            }
        }

        adapter = ArticleAdapter(realm, this, 0, null)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ColumnArticlesActivity)
            adapter = this@ColumnArticlesActivity.adapter
            setup(this@ColumnArticlesActivity)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityColumnArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        columnTitle = intent.getStringExtra("title")
        columnId = intent.getStringExtra("columnId")
        initView()
        initRecyclerView()
        // initRecyclerView must run first so that an adapter exists to receive this first page.
        loadArticles(null)
    }
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onLoadMore() {
        // Allows only one page request at a time. The flag is cleared when a page arrives or the
        // request fails.
        if (loadingMore.get()) return
        loadingMore.set(true)
        loadArticles(adapter?.getLastPublishDate())
        adapter?.setLoadingMore(true)
    }
}
