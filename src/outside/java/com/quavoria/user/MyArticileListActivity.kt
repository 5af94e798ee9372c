/*
 * Lists the articles written by one user, whose UserInfo arrives as JSON in the launching intent.
 * start serializes the user with Gson, and onCreate parses it back, picks the toolbar title, opens
 * a Realm, builds the adapter and loads the first page. Paging follows a date cursor: an empty
 * date loads from the top, and onLoadMore passes the adapter's last date so the next page is
 * appended. Only one request subscription is live at a time, and onDestroy cancels it and then
 * closes the Realm that was handed to the adapter.
 */
package com.quavoria.user

import extension.addLoadMoreListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.UserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.DividerItemDecoration
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_recyle_view.*
import rx.Subscription
import kotlin.properties.Delegates

class MyArticileListActivity : BaseActivity(), LoadMoreListener {


    companion object {
        /**
         * The "userInfo" key must match the one read in onCreate. A null info serializes to the
         * JSON null literal, which Gson parses back to null.
         */
        fun start(content: Context, info: UserInfo?) {
            val intent = Intent(content, MyArticileListActivity::class.java)
            intent.putExtra("userInfo", Gson().toJson(info))
            content.startActivity(intent)
        }
    }

    private var userInfo: UserInfo? = null


    private var layoutManager: LinearLayoutManager? = null
    private var articleAdapter: ArticleAdapter? = null
    private val pageSize = 20

    var title: String? = null

    /**
     * Assigned in onCreate before initAdapter runs. Reading it earlier throws, because of the
     * notNull delegate.
     */
    var realm: Realm by Delegates.notNull()

    override fun onLoadMore() {
        getArticlesList(articleAdapter?.getLastDate() as String)
        articleAdapter?.setLoading(true)
    }

    private val articleInfos = arrayListOf<ArticleInfo>()

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recyle_view)
        initToolbar()
        val info = intent.getStringExtra("userInfo")
        userInfo = Gson().fromJson(info, UserInfo::class.java)
        // A null userInfo or userId is not the viewer's own list. The viewer's own list
        // gets the fixed title, and anyone else's uses their nickname.
        if (userInfo?.userId?.equals(UserSessionCache.getLoginUserInfo()?.userId) == true) {
            getSupportActionBar()?.setTitle(getString(R.string.title_articles))
        } else {
            getSupportActionBar()?.setTitle(userInfo?.nickname + "的文章")
        }
        // Opened before initAdapter, because the adapter receives this Realm in its constructor.
        realm = Realm.getDefaultInstance()
        initAdapter()
        getArticlesList("")
    }

    fun initAdapter() {
        articleAdapter = ArticleAdapter(realm, this@MyArticileListActivity, 0, null)
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this@MyArticileListActivity, R.color.main_item))
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this@MyArticileListActivity, R.color.main_green))

        // Posted so the spinner turns on after layout and covers the first load.
        swipeRefreshLayout.post {
            swipeRefreshLayout.setRefreshing(true)
        }
        layoutManager = LinearLayoutManager(this@MyArticileListActivity)
        recycler_view.setLayoutManager(layoutManager)
        recycler_view.setAdapter(articleAdapter)
        recycler_view.addItemDecoration(DividerItemDecoration(this@MyArticileListActivity))
        recycler_view.addLoadMoreListener(this@MyArticileListActivity)

        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getArticlesList("")
            }
        })
    }


    fun getArticlesList(date: String) {
        // Cancelling the pending request keeps a late response for an older page from mixing into
        // the newer result.
        subscription?.unsubscribe()
        // A missing user or userId falls back to an empty id, so the request is still sent instead
        // of failing here.
        subscription = RestClient.Companion.get().userArticle(userInfo?.userId ?: "", date, pageSize).subscribe({
            swipeRefreshLayout.setRefreshing(false)
            // An empty date means a fresh first page
            if (TextUtils.isEmpty(date))
                articleAdapter?.setData(it)
            else
                articleAdapter?.addData(it)
            articleAdapter?.setLoading(false)
            // An empty response flags the adapter as having no more data.
            if (it.size == 0) articleAdapter?.setNoMoreData(true)
        }, {
            swipeRefreshLayout.setRefreshing(false)
            articleAdapter?.setLoading(false)
            // The message is the server's text when the error is a QuavoRiaThrowable, and a fixed
            // fallback otherwise. A duration of 0 is Snackbar.LENGTH_SHORT. Retry reloads from the
            // first page rather than the page that failed, so a failed load-more also resets the
            // list.
            Snackbar.make(recycler_view, (it as? QuavoRiaThrowable)?.msg ?: "加载失败", 0).setAction("点击重试") {
                getArticlesList("")
            }.show()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        // Closes the Realm opened in onCreate. The subscription is cancelled first, so no response
        // lands in the adapter after the close.
        realm?.close()
    }


}
