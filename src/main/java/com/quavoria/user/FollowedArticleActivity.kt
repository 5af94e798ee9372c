/*
 * Shows a paged list of the articles a given user follows, in a RecyclerView with
 * swipe-to-refresh. The caller passes that user to start as JSON, and onCreate decodes it to set
 * the toolbar title and request the first page. The Realm opened in onCreate is passed to the
 * adapter and closed in onDestroy. Each later page is fetched using the publish date of the last
 * loaded article as its cursor, COUNT items at a time.
 */
package com.quavoria.user

import extension.addLoadMoreListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserInfo
import com.quavoria.network.RestClient
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.DividerItemDecoration
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_recyle_view.*
import kotlin.properties.Delegates

class FollowedArticleActivity : BaseActivity(), LoadMoreListener {
    /**
     * Number of articles asked for in each request, for both the first page and every appended
     * page.
     */
    private val COUNT = 20

    private var linearLayoutManager: LinearLayoutManager? = null

    var followAdapter: ArticleAdapter? = null

    private var mUserInfo: UserInfo? = null

    var title: String? = null

    var realm: Realm by Delegates.notNull()

    companion object {
        fun start(context: Context, userInfo: UserInfo?) {
            val intent = Intent(context, FollowedArticleActivity::class.java)
            // Sent as a JSON string under the "userInfo" key, which onCreate reads back with Gson.
            intent.putExtra("userInfo", Gson().toJson(userInfo))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recyle_view)
        setUpToolbar()
        val userStr = intent.getStringExtra("userInfo")
        mUserInfo = Gson().fromJson(userStr, UserInfo::class.java)
        // The toolbar shows the own-watch title when the passed user is the logged-in user;
        // otherwise it shows that user's nickname plus a suffix.
        if (mUserInfo?.userId?.equals(UserSessionCache.getLoginUserInfo()?.userId) as Boolean) {
            supportActionBar?.title = getString(R.string.title_watch)
        } else {
            supportActionBar?.title = mUserInfo?.nickname + "的围观"
        }
        // Must be assigned before setUpAdapter, since a notNull delegate throws if read before it
        // is set.
        realm = Realm.getDefaultInstance()
        setUpAdapter()
        getFollowedArticles("")
    }

    fun setUpAdapter() {
        followAdapter = ArticleAdapter(realm, this, 0, mUserInfo?.userId!!)
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Shows the spinner for the first load that onCreate starts; both callbacks in
        // getFollowedArticles turn it off.
        swipeRefreshLayout.post({ swipeRefreshLayout.isRefreshing = true })
        linearLayoutManager = LinearLayoutManager(this)
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = followAdapter
        recycler_view.addItemDecoration(DividerItemDecoration(this))
        recycler_view.addLoadMoreListener(this)
        swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes an empty date, so the list is replaced from the first page.
            getFollowedArticles("")
        }
    }

    // An empty date reloads the list; any other date appends the next page.
    fun getFollowedArticles(date: String) {
        RestClient.get().followsArticles(mUserInfo?.userId!!, date, COUNT).subscribe({ list ->
            swipeRefreshLayout.isRefreshing = false
            if (TextUtils.isEmpty(date)) {
                followAdapter?.replaceList(list)
            } else {
                followAdapter?.appendList(list)
            }
            // Clears the flag set in onLoadMore; the error callback clears it too.
            followAdapter?.setLoadingMore(false)
            // An empty page marks the end of the list.
            if (list.size == 0) {
                followAdapter?.reachEnd = true
            }
        }, {
            swipeRefreshLayout.isRefreshing = false
            followAdapter?.setLoadingMore(false)
        })
    }

    override fun onLoadMore() {
        // The publish date of the last loaded article is the cursor for the next page.
        getFollowedArticles(followAdapter?.getLastPublishDate() as String)
        followAdapter?.setLoadingMore(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Realm opened in onCreate and shared with the adapter.
        realm.close()
    }
}
