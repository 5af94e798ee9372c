/*
 * Shows a course's comments in a list, loading them in pages through the presenter and reacting to
 * comment events from EventBus. The first page replaces the hot (top) and latest lists, while
 * later pages are appended to the latest list. The page counter, the last server response, the two
 * comment lists and the loading flag are shared by the load, load-more and event paths. The course
 * id is read in onCreate before afterCreate uses it, and the adapter exists only after
 * initRecyclerView, so each adapter call is null-safe.
 */
package com.quavoria.user.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCourseCommentBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.data.CourseCommentInfo
import com.quavoria.network.data.CourseCommentResponse
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.comment.coursecomment.CourseCommentContract
import com.quavoria.victory.comment.coursecomment.CourseCommentDialogFragment
import com.quavoria.victory.comment.coursecomment.CourseCommentPresenter
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseCommentFragment : BaseFragment(), CourseCommentContract.CourseCommentView {

    private lateinit var binding: FragmentCourseCommentBinding
    private lateinit var courseId: String
    private var response: CourseCommentResponse? = null
    private var adapter: CourseCommentAdapter? = null
    private val comments = arrayListOf<CourseCommentInfo>()
    private val topComments = arrayListOf<CourseCommentInfo>()
    private val presenter: CourseCommentContract.CourseCommentPresenter by lazy { CourseCommentPresenter(this) }
    /**
     * Page 1 tells showCourseComments to replace both lists rather than append to them.
     */
    private var page = 1
    /**
     * Stops onLoadMore from starting a second request while one is still running.
     */
    private val loading = AtomicBoolean(false)

    private fun initRecyclerView() {
        adapter = activity?.let { CourseCommentAdapter(courseId, it) }
        val linearLayoutManager = LinearLayoutManager(activity).apply {
            isAutoMeasureEnabled = true
        }
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentCourseCommentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the "UUID" argument is missing, the id is empty, and afterCreate stops when it sees a
        // blank id.
        courseId = arguments?.getString("UUID") ?: ""
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // This early return also skips creating the adapter and registering with EventBus, so
        // later adapter?. calls do nothing.
        if (courseId.isBlank()) {
            FixedToastUtils.show(App.context, "缺少必要参数请刷新重试")
            return
        }
        presenter.loadCourseComments(courseId, page)
        bindClickListeners()
        initRecyclerView()
        EventBus.getDefault().register(this)
    }

    private fun bindClickListeners() {
        binding.emptyComment.setOnClickListener {
            showCommentDialog()
        }
    }

    override fun showLoadingIndicator(show: Boolean) {
        // Every load ends here, a failed one too, so a failed page does not block the next one.
        if (!show) {
            loading.set(false)
            adapter?.setLoadingMore(false)
        }
    }

    override fun showCourseComments(commentInfo: CourseCommentResponse) {
        // The in-flight flag set by onLoadMore is already cleared by showLoadingIndicator(false).
        response = commentInfo
        val serverComments = commentInfo.comments
        if (page == 1) { //只在第一页时做
            (activity as? CourseDetailActivity)?.showInput(commentInfo.commentStatus)
            val topCommentsData = commentInfo.topComments
            // The empty view appears only when both lists are present and empty. A null list
            // counts as not empty, so comments = [] with topComments = null keeps the empty view
            // hidden.
            if (serverComments?.isEmpty() == true
                && topCommentsData?.isEmpty() == true
            ) {
                binding.emptyView.isVisible = true
                (activity as? CourseDetailActivity)?.showInput(false)
            } else {
                binding.emptyView.isVisible = false
            }
            // Comments being disabled overrides the empty-state decision above. The early return
            // leaves the lists and adapter rows as they were.
            if (!commentInfo.commentStatus) {
                binding.emptyView.isVisible = true
                binding.emptyTitle.text = "当前课程暂未开启互动"
                binding.emptyComment.isVisible = false
                return
            } else {
                comments.clear()
                topComments.clear()

                // The lists are copied into fields so that onLoadMore and updateCommentList can
                // work on them later.
                if ((topCommentsData?.size ?: 0) > 0) {
                    topComments.addAll(topCommentsData!!)
                }
                if ((serverComments?.size ?: 0) > 0) {
                    comments.addAll(serverComments!!)
                }
                adapter?.setHotAndLatestComments(topComments, serverComments)
            }
        } else {
            // A later page is appended both to the local list and to the adapter.
            comments.addAll(serverComments ?: arrayListOf())
            adapter?.addComments(serverComments)
        }
        adapter?.setLoadingMore(false)
        // The end is marked only when a later page returns exactly zero items. A null list does
        // not set reachEnd.
        if (serverComments?.size == 0 && page > 1) {
            adapter?.reachEnd = true
        }
    }

    fun showCommentDialog() {
        // A user who is not logged in is sent to the login screen, and no dialog opens.
        if (UserSessionCache.getLoginUserInfo() == null) {
            activity?.let {
                NativeRouter.openLogin(it)
            }
            return
        }
        // Any existing "dialog" fragment is removed in the same transaction. The back-stack entry
        // lets the back button close the new dialog.
        val ft = activity?.supportFragmentManager?.beginTransaction()
        val prev = activity?.supportFragmentManager?.findFragmentByTag("dialog")
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        // Create and show the dialog.
        val newFragment = CourseCommentDialogFragment().newInstance(courseId)
        if (ft != null) {
            newFragment.show(ft, "dialog")
        }
    }

    override fun showCommentError(errorDesc: String?) {
        binding.emptyView.isVisible = true
        // A null error description produces a toast with empty text.
        FixedToastUtils.show(App.context, errorDesc ?: "")
    }

    override fun showError(errorDesc: String) {
    }

    fun refreshComments() {
        // Resetting to page 1 makes the response replace the lists. The scroll is posted so that
        // it runs after the current view work has finished.
        page = 1
        presenter.loadCourseComments(courseId, page)
        binding.recyclerView.post {
            scrollToTop()
        }
    }

    fun registerEventBus(){
        // Unregisters this fragment from the default EventBus. Until this is called,
        // updateCommentList keeps receiving events.
        EventBus.getDefault().unregister(this)
    }

    fun onLoadMore() {
        // Loading more is skipped until a first page or an event has filled at least one list, and
        // while a load is in progress.
        if (!(comments.isNotEmpty() || topComments.isNotEmpty()) || loading.get()) {
            return
        }

        loading.set(true)
        adapter?.setLoadingMore(true)
        // The next page comes from the page number the server reported, not from the local
        // counter. For example, response.page = 3 requests page 4, and with no response yet it
        // requests page 1.
        page = (response?.page ?: 0) + 1
        presenter.loadCourseComments(courseId, page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCommentList(updateResult: RxBusUpdateResult) {
        // For a reply event, the parent is found by groupCommentId in each list. The reply is
        // added, the whole reply list is reversed, and the count is increased. For example,
        // replies [a, b] plus c become [c, b, a].
        if (updateResult.updateType == "UPDATE_COURSE_COMMENT") {
            (updateResult.obj as? CourseCommentInfo)?.let { courseComment ->
                for (info in comments) {
                    if (info.commentId == courseComment.groupCommentId) {
                        if (info.replyComments == null) {
                            info.replyComments = arrayListOf()
                        }
                        info.replyComments?.add(courseComment)
                        info.replyComments?.reverse()
                        info.childrenCommentNum++
                        break
                    }
                }
                for (info in topComments) {
                    if (info.commentId == courseComment.groupCommentId) {
                        if (info.replyComments == null) {
                            info.replyComments = arrayListOf()
                        }
                        info.replyComments?.add(courseComment)
                        info.replyComments?.reverse()
                        info.childrenCommentNum++
                        break
                    }
                }
                // The adapter is rebuilt from the local lists, including any pages appended
                // earlier.
                adapter?.setHotAndLatestComments(topComments, comments)
            }
            return
        }
        // A new top-level comment is put at the front of the latest list, and the input is shown
        // again.
        if (updateResult.updateType == "UPDATE_COURSE_COMMENT_BOTTOM") {
            (activity as? CourseDetailActivity)?.showInput(true)
            (updateResult.obj as? CourseCommentInfo)?.let { courseComment ->
                comments.add(0, courseComment)
                if (comments.isNotEmpty()) {
                    binding.emptyView.isVisible = false
                }
                adapter?.setHotAndLatestComments(topComments, comments)
            }
        } else if (updateResult.updateType == "DELETE_COURSE_COMMENT") {
            // A deletion reloads everything from page 1 instead of editing the lists locally.
            page = 1
            presenter.loadCourseComments(courseId, page)
        }
    }
}
