/*
 * Shows one page-by-page list of users, chosen by the "type" extra that start() puts in the
 * intent. onCreate reads the cached session user and the extras, sets the action bar title, builds
 * the list with setupRecyclerView and asks loadList for the first page. loadList passes an empty
 * date for a first page or the adapter's last date for the next one, and onUsersLoaded either
 * replaces or appends the rows. Pull-to-refresh and the scroll load-more listener both go back
 * through loadList, so the adapter and binding must exist before any request.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthorUserInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UserInfoListResponse
import com.quavoria.user.adapter.AuthorListAdapter
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import app.binding.RecyleViewBinding
import extension.addLoadMoreListener as attachLoadMore

/**
 * 展示关注用户列表
 */
class FollowUserActivity : BaseActivity(), OnLoadMoreListener {

    companion object {
        const val FOLLOWED_LIST = 0
        const val WATCHER_LIST = 2
        const val READEDUSER_LIST = 3

        /**
         * onCreate reads these back under the same "type" and "articleId" keys; the article id is
         * only sent by the readers request.
         */
        fun start(context: Context, type: Int, articleId: String?) {
            var intent = Intent(context, FollowUserActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("articleId", articleId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: RecyleViewBinding

    //当前用户信息
    private var user: FullUserInfo? = null

    private var adapter: AuthorListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds one of the companion constants. It stays 0, the followed list, until onCreate reads
     * the extra, and it must be set before setupRecyclerView because the adapter is built with it.
     */
    private var type: Int = 0
    var articleId:String?=null
    var title:String?=null

    private val pageSize = 20

    /**
     * An empty lastDate asks for the first page; otherwise it is the adapter's last date, used as
     * the cursor for the next page of up to pageSize users. Only types 0 and 3 have a request
     * here, and both pass their result to onUsersLoaded.
     */
    private fun loadList(lastDate: String) {
        if (type == 0) {
            //关注列表
            RestClient.get().getFollowing(user?.userId, lastDate, pageSize).subscribe({ response: UserInfoListResponse ->
                onUsersLoaded(lastDate, response.userInfos!!)
            }, { throwable ->
                binding.layoutRecyleviewView.swipeRefresh.isRefreshing = false
                adapter?.setLoadingMore(false)
                // Only a QuavoRiaThrowable has a message to show the user. Any other error only
                // stops the refresh indicator and the loading-more state.
                if (throwable is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.instance(), throwable.msg)
                }
            })
        }
        else if( type == 3){
            //在读
            RestClient.get().readerUsers(articleId,user?.userId,lastDate,pageSize).subscribe({ response: UserInfoListResponse ->
                onUsersLoaded(lastDate, response.userInfos!!)
            }, { throwable ->
                binding.layoutRecyleviewView.swipeRefresh.isRefreshing = false
                adapter?.setLoadingMore(false)
                if (throwable is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.instance(), throwable.msg)
                }
            })
        }
    }

    private fun setupRecyclerView() {
        binding.layoutRecyleviewView.apply {

            adapter = AuthorListAdapter(this@FollowUserActivity,type)
            swipeRefresh.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    this@FollowUserActivity,
                    R.color.main_item
                )
            )
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    this@FollowUserActivity,
                    R.color.main_green
                )
            )
            // Posted to the view's queue so the indicator is switched on once the view is
            // attached, showing it while the first loadList from onCreate runs; onUsersLoaded or
            // an error callback turns it off.
            swipeRefresh.post {
                swipeRefresh.isRefreshing = true
            }

            layoutManager = LinearLayoutManager(this@FollowUserActivity)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.attachLoadMore(this@FollowUserActivity)

            // A pull always reloads from the first page, so onUsersLoaded replaces the rows
            // instead of appending.
            swipeRefresh.setOnRefreshListener {
                loadList("")
            }
        }
    }

    private fun onUsersLoaded(lastDate: String?, list: List<AuthorUserInfo>) {
        binding?.layoutRecyleviewView?.swipeRefresh?.isRefreshing = false

        // Matches loadList's first-page rule: "" or null replaces the rows, as after a refresh,
        // while a real date appends the next page.
        if (TextUtils.isEmpty(lastDate)) {
            adapter?.replaceList(list)
        } else {
            adapter?.appendList(list)
        }
        adapter?.setLoadingMore(false)
        // Only an empty page sets reachEnd; a page of, say, 5 users out of 20 leaves it false.
        if (list.isEmpty()) {
            adapter?.reachEnd = true
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        articleId = intent.getStringExtra("articleId")
        user = UserSessionCache.fullUserInfo
        setUpActionBar()
        type = intent.getIntExtra("type", 0)
        val userInfo = UserSessionCache.loginUserInfo
        // When the cached full user is the logged-in user the plain string title is used, while
        // another user gives a name-based title, e.g. type 2 gives "<realName>的围观"; with no cached
        // user a fixed title is shown.
        if( type == FOLLOWED_LIST){
            if (user!=null) {
                if( userInfo != null && userInfo.userId == user?.userId){
                    supportActionBar?.setTitle(getString(R.string.title_follow))

                }else{
                    supportActionBar?.setTitle("${user?.realName}的关注")

                }
            }else{
                supportActionBar?.setTitle(getString(R.string.title_Followers))
            }
        }else if(type == WATCHER_LIST){
            title = getString(R.string.title_watch)
            if (user!=null) {
                if( userInfo != null && userInfo.userId == user?.userId){
                    supportActionBar?.setTitle(getString(R.string.title_watch))

                }else{
                    supportActionBar?.setTitle("${user?.realName}的围观")

                }
            }else{
                supportActionBar?.setTitle(getString(R.string.title_Followers))
            }
        }else if( type == READEDUSER_LIST){
            if (user!=null) {
                if( userInfo != null && userInfo.userId == user?.userId){
                    supportActionBar?.setTitle(getString(R.string.readed_friend))

                }else{
                    supportActionBar?.setTitle("${user?.realName}的在读")

                }
            }else{
                supportActionBar?.setTitle(getString(R.string.readed_friend))
            }
        }
        // Built before the first request so the callbacks find the adapter and binding ready.
        setupRecyclerView()
        loadList("")



    }

    override fun onLoadMore() {

        // Requests the page after the adapter's last date, then marks the adapter as loading more;
        // onUsersLoaded and the error callbacks set it back to false.
        loadList(adapter?.getLastDate() as String)
        adapter?.setLoadingMore(true)
    }


}
