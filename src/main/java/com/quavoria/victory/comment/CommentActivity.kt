/*
 * Shows a paged list of comments for one article, with pull-to-refresh, load-more paging and
 * dialogs for writing or replying. onCreate reads the article extras and, only when the id is
 * non-blank, requests page 1, wires listeners, sets up the list and registers with EventBus.
 * loadComments is the single fetch path: page 1 replaces both the local comments list and the
 * adapter data, while later pages append to both. pageNum and totalPages are shared by the
 * load-more listener, pull-to-refresh and the EventBus handler, and reply callbacks edit the
 * cached comments in place before pushing them back to the adapter.
 */
package com.quavoria.victory.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CommentInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.detail.adapter.CommentAdapter
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setLoadMoreListener
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentActivity : BaseActivity(), ReplyCommentDialogFragment.OnReplyCommentListener, CommentDialogFragment.CommentSuccessListener {

    private lateinit var binding: CommentBinding
    private var articleName: String? = null
    /**
     * One-based page to request next. Load-more increments it before fetching, and a failed later
     * page decrements it so the same page is requested again.
     */
    private var pageNum = 1
    /**
     * Taken from the server's page count, or 1 when absent, in which case load-more never fetches.
     */
    private var totalPages = 1
    private val adapter by lazy { CommentAdapter(this) }
    /**
     * Holds the loaded comments in display order; onReplyCommentSuccess searches it for a reply's
     * parent.
     */
    private val comments = arrayListOf<CommentInfo>()
    private val pendingComments = arrayListOf<CommentInfo>()
    private var articleId = ""
    private var articleAuthor: String? = ""
    private var articleOriginal: Boolean? = false
    private val isLoading = AtomicBoolean(false)

    companion object {

        // The extra keys written here must match the ones onCreate reads.
        fun start(context: Context, articleId: String, articleName: String?, articleAuthor: String?,
                  articleOriginal: Boolean?) {

            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra("articleId", articleId)
            intent.putExtra("articleName", articleName)
            intent.putExtra("articleAuthor", articleAuthor)
            intent.putExtra("articleOriginal", articleOriginal)
            context.startActivity(intent)
        }
    }

    /**
     * Sends the user to login when no session user is cached; otherwise removes any fragment
     * tagged "dialog" before showing a new one, so at most one such dialog is open.
     */
    private fun showCommentDialog() {
        if (UserSessionCache.loginUserInfo == null) {
            NativeRouter.openLogin(this)
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            fragmentTransaction.remove(prev)
        }
        fragmentTransaction.addToBackStack(null)
        val commentDialogFragment = CommentDialogFragment().newInstance(articleId)
        commentDialogFragment.show(fragmentTransaction, "dialog")
    }

    private fun getCommentAdapter(): CommentAdapter {
        return adapter
    }

    private fun loadComments() {
        val observable = RestClient.get().newArticleCommentList(pageNum, articleId, null)
        observable.subscribe({ commentResult ->
            binding.swipeRefreshLayout.isRefreshing = false
            totalPages = commentResult.pages ?: 1
            // With pageNum = 2 and pages = 3, the rows are appended; an empty later page marks the
            // adapter as having reached the end.
            if (pageNum > 1) {
                comments.addAll(commentResult.list ?: emptyList())
                getCommentAdapter().appendData(commentResult.list ?: emptyList())
                getCommentAdapter().setLoadingMore(false)
                if (commentResult.list?.size == 0) {
                    getCommentAdapter().reachEnd = true
                }
            } else {
                if (commentResult.list?.isEmpty() == true) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }
                comments.clear()
                // A null or empty list leaves comments empty after the clear, matching the empty
                // view shown above.
                if (commentResult.list != null && commentResult.list?.size ?: 0 > 0) {
                    comments.addAll(commentResult.list ?: emptyList())
                }
                getCommentAdapter().replaceData(null, commentResult.list ?: emptyList())
            }
        }, { e ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Only later pages roll back, for example 2 back to 1; a failed first page keeps
            // pageNum at 1.
            if (pageNum > 1) {
                getCommentAdapter().setLoadingMore(false)
                pageNum--
            }
            // Only QuavoRiaThrowable errors show a toast; any other error only stops the refresh
            // spinner.
            if (e is QuavoRiaThrowable) {
                FixedToastUtils.show(this, e.msg)
            }
        })
    }


    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.isAutoMeasureEnabled = true
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = getCommentAdapter()

        binding.recyclerView.isNestedScrollingEnabled = false

        binding.recyclerView.setLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // With totalPages = 3: pageNum 2 becomes 3 and is fetched; at pageNum 3 the else
                // branch flags the end. A single-page list (pageNum 1) flags nothing.
                if (totalPages > pageNum) {
                    pageNum++
                    loadComments()
                    getCommentAdapter().setLoadingMore(true)
                } else if (pageNum > 1) {
                    getCommentAdapter().reachEnd = true
                }
            }
        })
    }

    private fun setListener() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        binding.swipeRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadComments()
        }

        binding.txtComment.setOnClickListener {
            showCommentDialog()
        }

        binding.emptyComment.setOnClickListener {
            showCommentDialog()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Uses the top edge of the first attached child, or 0 when the list is empty;
                // swipe refresh is enabled only while that edge is not above the list's top.
                val firstVisibleItemPos = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout.isEnabled = firstVisibleItemPos >= 0
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "全部评论")
        articleId = intent.getStringExtra("articleId") ?: ""
        articleName = intent.getStringExtra("articleName")
        articleAuthor = intent.getStringExtra("articleAuthor")
        articleOriginal = intent.getBooleanExtra("articleOriginal", false)
        // A blank id returns before loading, listeners, list setup or EventBus registration.
        if (articleId.isNullOrBlank()) {
            return
        }
        loadComments()
        setListener()
        initRecyclerView()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Matches only top-level comments in the loaded pages, stops at the first whose commentId
     * equals the reply's parentCommentId, creates its sub-list on demand and bumps its child
     * count. With no match, the list is unchanged but is still re-sent to the adapter.
     */
    override fun onReplyCommentSuccess(commentInfo: CommentInfo) {
        for (it in comments) {
            if (it.commentId == commentInfo.parentCommentId) {
                if (it.subCommentsInfo == null) {
                    it.subCommentsInfo = arrayListOf<CommentInfo>()
                }
                it.subCommentsInfo?.add(commentInfo)
                it.childrenCommentNum = it.childrenCommentNum + 1
                break
            }
        }

        getCommentAdapter().replaceData(null, comments, false)
    }

    /**
     * Posts an UPDATE_COMMENT_COUNT event, hides the empty view and re-sends the existing
     * comments; the new commentInfo itself is not added to the list.
     */
    override fun onCommentSuccess(commentInfo: CommentInfo) {
        EventBus.getDefault().post(RxBusUpdateResult("UPDATE_COMMENT_COUNT", null))
        binding.emptyView.visibility = View.GONE
        FixedToastUtils.show(App.getAppContext(), "留言被精选后将公开")
        getCommentAdapter().replaceData(null, comments)
    }

    /**
     * Runs on the main thread. Only the "UPDATECOMMENTDAT" type resets to page 1 and reloads, so
     * the UPDATE_COMMENT_COUNT event posted by onCommentSuccess does not trigger a reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCommentList(event: RxBusUpdateResult) {
        if(event.updateType == "UPDATECOMMENTDAT"){
            pageNum = 1
            loadComments()
        }
    }
}
