/*
 * Shows one user's articles in a RecyclerView with pull-to-refresh and load-more paging, fetching
 * pages from RestClient and feeding them to ArticleAdapter. start packs the user as JSON plus a
 * separate userId into the intent. onCreate picks the title, opens Realm, builds the adapter and
 * requests the first page. Paging is keyed by a cursor: an empty string fetches the first page and
 * replaces the list, while any other value appends. Only one request subscription is live at a
 * time, and it is cancelled in onDestroy before Realm is closed.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.DividerItemDecoration
import com.quavoria.widget.OnLoadMoreListener
import app.binding.RecyleViewBinding
import extension.setOnLoadMoreListener
import io.realm.Realm
import kotlin.properties.Delegates
import rx.Subscription

class MyArticleListActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: RecyleViewBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ArticleAdapter? = null
    var articleTitle : String? = null
    var userId: String? = null
    /**
     * The one in-flight request; loadArticles replaces it on each call.
     */
    private var subscription:Subscription? = null
    private val pageSize: Int = 20
    companion object {

        /**
         * The user object goes through Gson because the intent extra is stored as a String. userId
         * travels separately as a fallback when the user has no id.
         */
        fun   start(content:Context,userInfo:FullUserInfo?,userId:String?){

            val intent = Intent(content, MyArticleListActivity::class.java)


                intent.putExtra("userInfo", Gson().toJson(userInfo))
                intent.putExtra("userId", userId)

            content.startActivity(intent)
        }
    }

    /**
     * Read lazily from the intent extra on first access: the user whose articles are listed, or null.
     */
    private val userInfo: FullUserInfo? by lazy { Gson().fromJson(intent.getStringExtra("userInfo"), FullUserInfo::class.java) }

    /**
     * Uses the adapter's last publish date as the cursor for the next page and marks the adapter
     * as loading while it is fetched.
     */
    override fun onLoadMore() {
        loadArticles(adapter?.getLastPublishDate() as String)
        adapter?.setLoadingMore(true)
    }

    private fun initAdapter(){

        val recyleViewBinding = binding.layoutRecyleviewView
        // Uses realm, so this must run after realm is assigned in onCreate.
        adapter = ArticleAdapter(realm, this,0,null)
        recyleViewBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        recyleViewBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Posted so the refresh spinner shows once the view is laid out, covering the first load
        // started in onCreate.
        recyleViewBinding.swipeRefresh.post{ recyleViewBinding.swipeRefresh.isRefreshing = true }
        layoutManager = LinearLayoutManager(this)
        recyleViewBinding.recyclerView.layoutManager = layoutManager
        recyleViewBinding.recyclerView.adapter = adapter
        recyleViewBinding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        recyleViewBinding.recyclerView.setOnLoadMoreListener(this)
        // Pull-to-refresh passes an empty cursor, which reloads from the first page and replaces
        // the list.
        recyleViewBinding.swipeRefresh.setOnRefreshListener{ loadArticles("") }

    }

    /**
     * Delegates.notNull throws if realm is read before onCreate assigns it.
     */
    var realm: Realm by Delegates.notNull()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(this.getLayoutInflater())
        setContentView(binding.getRoot())
        setUpActionBar()
        userId = intent.getStringExtra("userId")
        // The title has three cases. It is the fixed string when the listed user is the logged-in
        // user, the user's realName plus a suffix for another user, and a generic title when no
        // user was passed.
        when {
            (userInfo != null) && userInfo?.userId?.equals(UserSessionCache.getLoginUserInfo()?.userId) == true -> supportActionBar?.setTitle(getString(R.string.title_articles))
            userInfo != null -> supportActionBar?.setTitle(userInfo?.realName + "的文章")
            else -> supportActionBar?.setTitle("文章")
        }
        // Opened before initAdapter, which needs it. Closed in onDestroy.
        realm = Realm.getDefaultInstance()
        initAdapter()
        loadArticles("")

    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        realm.close()
    }
    private fun loadArticles(lastPublishedId: String) {
        // Prefers the id inside userInfo and falls back to the userId extra when that id is null
        // or empty. For example, userInfo.userId "" with extra "42" yields "42". The result is
        // stored back in userId.
        val currentuserId  = if (TextUtils.isEmpty(userInfo?.userId)) userId else userInfo?.userId
        userId = currentuserId

        // Cancels any earlier request so a stale page cannot arrive after a newer one, such as a
        // refresh started during load-more.
        subscription?.unsubscribe()
        subscription = RestClient.get().userArticle(userId ?: "", lastPublishedId, pageSize)
                .subscribe(
                        { articles ->
                            binding.layoutRecyleviewView.swipeRefresh.isRefreshing = false
                            // An empty cursor means first page, so the list is replaced rather
                            // than appended.
                            if (TextUtils.isEmpty(lastPublishedId)) {
                                adapter?.replaceList(articles)
                            } else {
                                adapter?.appendList(articles)
                            }
                            adapter?.setLoadingMore(false)
                            // An empty page sets the adapter's reachEnd flag.
                            if (articles.isEmpty()) {
                                adapter?.reachEnd = true
                            }
                        },
                        {
                            // The error path also clears both loading indicators before reporting.
                            binding.layoutRecyleviewView.swipeRefresh.isRefreshing = false
                            adapter?.setLoadingMore(false)
                            showErrorSnackbar(it)
                        }
                )
    }
    private fun showErrorSnackbar(e: Throwable) {
        // Only QuavoRiaThrowable errors show a snackbar. Retrying reloads from the first page.
        if (e is QuavoRiaThrowable) {
            Snackbar.make(binding.layoutRecyleviewView.recyclerView, e.msg, Snackbar.LENGTH_LONG)
                    .setAction("点击重试") {loadArticles("") }
                    .show()
        }
    }



}
