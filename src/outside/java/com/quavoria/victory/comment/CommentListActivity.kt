/*
 * Shows an article's comments in a pull-to-refresh list that pages as it scrolls, and merges new
 * comments and replies in place. onCreate reads the article id and count from the intent, builds
 * the presenter and list, and asks for the first page; the presenter answers through showComments.
 * Scrolling to the end calls onLoadMore, which passes the adapter's last comment id as the cursor.
 * New comments, dialog replies and bus events edit the two local lists and then hand both back to
 * the adapter. Bus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.quavoria.victory.comment

import extension.addLoadMoreListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.CommentInfo
import com.quavoria.data.CommentInfoListResponse
import com.quavoria.data.FullUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.user.LoginActivity
import com.quavoria.victory.article.detail.adapter.CommentAdapter
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import kotlinx.android.synthetic.main.activity_comment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentListActivity : BaseActivity(), CommentDialogFragment.CommentListener, ReplyCommentDialogFragment.Listener, CommentListContract.View, LoadMoreListener {
    private var presenter: CommentListContract.Presenter? = null
    private var userInfo: FullUserInfo? = null
    private var commentAdapter: CommentAdapter? = null
    private var articleId = ""
    /**
     * Count shown in the title. It starts from the intent extra and is raised only by
     * onCommentSuccess, not by replies or reloads.
     */
    private var totalCount = 0
    /**
     * Local copies of what the adapter shows, filled by showComments, so that a new comment or
     * reply can be merged here and both lists passed back to replaceData together.
     */
    var latestCommentInfos = arrayListOf<CommentInfo>()
    var hotCommentInfos = arrayListOf<CommentInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        setSupportActionBar(main_toolbar)
        userInfo = UserSessionCache.getFullUserInfo()
        // A missing extra leaves the id empty rather than null, so later calls always get a
        // String.
        articleId = intent.getStringExtra("articleId") ?: ""
        totalCount = intent.getIntExtra("totalCount", 0)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(String.format(getString(R.string.comment_format), totalCount))

        presenter = CommentListPresenter(this)
        initRecyclerView()

        swipe_refresh_layout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this@CommentListActivity, R.color.main_green))
        swipe_refresh_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // An empty cursor asks for the first page of 20, and showComments treats it as a
                // full replace.
                presenter?.loadComments(userInfo?.userId, articleId, "", 20)
            }
        })
        presenter?.loadComments(userInfo?.userId, articleId, "", 20)
        setListener()
        EventBus.getDefault().register(this)

    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        recycler_view.layoutManager = manager
        recycler_view.setHasFixedSize(true)
        commentAdapter = CommentAdapter(this)
        recycler_view.adapter = commentAdapter
        recycler_view.addLoadMoreListener(this)
    }

    override fun showError(errorDesc: String) {

    }

    override fun showLoadingIndicator(active: Boolean) {
        // The flag is applied 50 ms later on the layout's queue rather than at once.
        swipe_refresh_layout.postDelayed({ swipe_refresh_layout.isRefreshing = active }, 50)
    }

    override fun showComments(commentInfo: CommentInfoListResponse, date: String?) {
        // An empty or null cursor means a first page or refresh: both lists are rebuilt from the
        // response, and a null or empty part leaves that list empty.
        if (TextUtils.isEmpty(date)) {
            hotCommentInfos.clear()
            latestCommentInfos.clear()

            val hotCommentsInfo = commentInfo.hotCommentsInfo
            if (hotCommentsInfo != null && hotCommentsInfo.size > 0) {
                hotCommentInfos.addAll(hotCommentsInfo)
            }
            val commentsInfo = commentInfo.commentsInfo
            if (commentsInfo != null && commentsInfo.size > 0) {
                latestCommentInfos.addAll(commentsInfo)
            }
            commentAdapter?.replaceData(commentInfo.hotCommentsInfo, commentInfo.commentsInfo)

        } else {
            // On a later page, commentsInfo must be non-null or this line throws.
            latestCommentInfos.addAll(commentInfo.commentsInfo!!)
            commentAdapter?.addAll(commentInfo.commentsInfo)
        }
        // Clears the end flag on each response, then sets it again only when a page comes back
        // with zero comments. A null list does not set it, because null?.size is not 0.
        commentAdapter?.setEndlessEnd(false)
        if (commentInfo.commentsInfo?.size == 0) commentAdapter?.setEndless(true)

    }

    override fun showHotComments(hotComments: List<CommentInfo>) {
    }

    override fun showSubComments(subComments: List<CommentInfo>) {

    }

    override fun showErrorRetry(errMsg: String?, date: String?) {

    }

    override fun onLoadMore() {
        // The cursor is the id of the last item the adapter holds, so each page continues from
        // what is already shown.
        val lastCommentId = commentAdapter?.lastCommentId
        presenter?.loadComments(userInfo?.userId, articleId, lastCommentId, 20)
    }

    override fun onReplyCommentSuccess(commentInfo: CommentInfo) {
        // Only the latest list is searched for the parent, and the loop stops at the first match.
        // The reply goes first in its sub-list and the child count rises by one. If no parent
        // matches, nothing changes, but the adapter is still reloaded.
        for (info in latestCommentInfos) {
            if (info.commentId == commentInfo.parentCommentId) {
                if (info.subCommentsInfo == null) {
                    info.subCommentsInfo = arrayListOf()
                }
                info.subCommentsInfo?.add(0, commentInfo)
                info.childrenCommentNum++
                break
            }
        }
        commentAdapter?.replaceData(hotCommentInfos, latestCommentInfos)

    }

    fun setListener() {
        edt_comment.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View) {
                VdsAgent.onClick(this, view)
                val user = UserSessionCache.getLoginUserInfo()
                // With no logged-in user, the login screen opens instead of the comment dialog.
                if (user == null) LoginActivity.start(this@CommentListActivity)
                else {
                    val ft = supportFragmentManager.beginTransaction()
                    // Any fragment already tagged "dialog" is removed in the same transaction, so
                    // only one comment dialog is shown at a time.
                    val prev = supportFragmentManager.findFragmentByTag("dialog")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    ft.addToBackStack(null)
                    val dialogFragment = CommentDialogFragment()
                    val fragment = dialogFragment.withArticleId(articleId)
                    fragment.show(ft, "dialog")
                }
            }
        });
    }


    override fun onCommentSuccess(commentInfo: CommentInfo) {
        // The new comment goes to the top of the latest list and the title count goes up by one,
        // e.g. 12 becomes 13 in the comment_format string.
        latestCommentInfos.add(0, commentInfo)
        commentAdapter?.replaceData(hotCommentInfos, latestCommentInfos)
        totalCount++
        supportActionBar?.setTitle(String.format(getString(R.string.comment_format), totalCount))
    }

    fun start(context: Context, articleInfo: ArticleInfo?) {
        val intent = Intent(context, CommentListActivity::class.java)
        // The whole article is also stored as JSON under the articleInfo key.
        intent.putExtra("articleInfo", Gson().toJson(articleInfo))
        // onCreate reads the id and the count; a null article gives none and 0.
        intent.putExtra("articleId", articleInfo?.articleId)
        intent.putExtra("totalCount", articleInfo?.commentCount ?: 0)
        context.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCommentInfo(event: RxBusUpdateResult) {
        // Events of any other update type are ignored.
        if (event.updateType != RxBusUpdateResult.UPDATECOMMENTDATA)
            return
        // A CommentInfo payload is merged the same way as in onReplyCommentSuccess; any other
        // payload reloads the first page.
        if (event.obj is CommentInfo) {
            for (info in latestCommentInfos) {
                if (info.commentId == (event.obj as CommentInfo).parentCommentId) {
                    if (info.subCommentsInfo == null)
                        info.subCommentsInfo = arrayListOf()
                    info.subCommentsInfo?.add(0, event.obj as CommentInfo)
                    info.childrenCommentNum++
                    break
                }
            }
            commentAdapter?.replaceData(hotCommentInfos, latestCommentInfos)
        } else {
            presenter?.loadComments(userInfo?.userId, articleId, "", 20)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in onCreate; without it the bus would keep delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

}
