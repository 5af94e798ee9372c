/*
 * Shows live courses in two lists, current and ended, with label filters, pull-to-refresh, paging
 * of ended courses while scrolling, and an optional column entrance image. onCreate wires the
 * views and listeners, then starts the first course request through the presenter and two direct
 * REST requests for the entrance config and the labels. Course results are applied in
 * showLiveCourseList, which replaces both lists when page is 1 and otherwise appends ended courses
 * or marks that none remain. The page, labels, loading and noMoreEnded fields are shared by the
 * scroll listener, label clicks, refresh and that handler, so each path sets page and labels
 * before calling the presenter. REST subscriptions kept in requests are cancelled in onDestroy.
 */
package college

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import college.LiveCourseContract.LiveRoomView
import college.LiveCourseContract.LiveCourseListView
import college.column.CourseColumnListActivity
import college.liveAdapter.LiveCourseAdapter
import college.liveAdapter.LiveEndAdapter
import college.utils.NativeRouter
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.data.BackLiveCourse
import com.quavoria.network.data.ColumnEntranceResponse
import com.quavoria.network.data.LiveBackLabelsResponse
import com.quavoria.network.data.LiveCourseResponse
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.LiveRoomSignStateResponse
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnMultiClickListener
import app.binding.LiveActivityBinding
import extension.KeyboardUtils
import extension.RecyclerViewExtensions
import java.util.concurrent.atomic.AtomicBoolean
import rx.Subscription

/**
 * The overrides of LiveCourseListView below are the view callbacks for the LiveRoomPresenter built
 * with this activity.
 */
class LiveAt8Activity : BaseActivity(), LiveCourseListView {

    private lateinit var binding: LiveActivityBinding
    var recyclerViewHeight: Int = 0
    /**
     * Created lazily on first access, which is the first course request in onCreate.
     */
    private val presenter: LiveRoomView by lazy { LiveRoomPresenter(this) }
    private val liveAdapter: LiveCourseAdapter by lazy { LiveCourseAdapter(this) }
    private val endingAdapter: LiveEndAdapter by lazy { LiveEndAdapter(this) }
    /**
     * Holds the last non-null ended-course block, whose page field is the base for the next
     * load-more request; a response without the block leaves it unchanged.
     */
    private var endingCourse: BackLiveCourse? = null

    /**
     * A value of 1 makes the next course response replace both lists; any higher value makes it
     * append ended courses instead.
     */
    var page = 1
    var size = 10
    /**
     * Set in onLoadMore and cleared only in showLiveCourseList, so a second load-more is refused
     * until a course response has been applied.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Set when a later page returns no ended courses, and cleared again whenever page 1 is
     * applied.
     */
    private var noMoreEnded = false
    /**
     * Only the direct REST calls are added here; the presenter's own work is released through
     * presenter.onDestroy.
     */
    private val requests = ArrayList<Subscription>()
    /**
     * Course label filter sent with every request; label clicks change it, and pull-to-refresh
     * restores this default.
     */
    var labels = "全部"
    var first = 1
    private var labelList: List<LiveBackLabelsResponse>? = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        mainInitView()
        mainSetListener()
        mainInitRecyclerView()
        getBaseFullUserInfo()
        loadColumnEntrance()
        // An empty string is sent as the user id when nobody is logged in.
        presenter.onCourseStatusChanged(page, size, UserSessionCache.loginUserInfo?.hanukkahUserId ?: "", labels)
        loadLabels()
    }

    override fun mainInitRecyclerView() {
        binding.liveList.apply {
            layoutManager = LinearLayoutManager(this@LiveAt8Activity)
            adapter = liveAdapter

            // Turning off change animations stops the item cross-fade when an item is rebound; the
            // cast assumes the default animator is still in place.
            val animator: SimpleItemAnimator = itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            setHasFixedSize(true)
        }

        binding.endLiveList.apply {
            layoutManager = LinearLayoutManager(this@LiveAt8Activity)
            adapter = endingAdapter
            setHasFixedSize(true)
            val animator: SimpleItemAnimator = itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
        }
        // Only the ended-course list receives this decoration.
        RecyclerViewExtensions.applyDecoration(binding.endLiveList, this)
    }

    override fun mainInitView() {
        title = ""
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        // The fallback title is used only when the extra is absent or null; start() called without
        // a title puts an empty string, which is shown as an empty title.
        val stringExtra = intent?.getStringExtra("liveTitle") ?: "示例晚8点"
        binding.layoutActionbarNoShadow.barTitleName.text = stringExtra
    }

    override fun mainSetListener() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                this,
                R.color.main_item
            )
        )
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resets both the page and the label filter, so a refresh always returns to the
            // unfiltered first page.
            reloadFirstPage()
        }

        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY >= KeyboardUtils.getScrollThreshold(this)) {
                binding.scrollToTop.visibility = View.VISIBLE
            } else {
                binding.scrollToTop.visibility = View.GONE
            }
            // Triggers on every scroll event for which isScrollBottom() returns true. The loading flag in
            // onLoadMore stops duplicate requests.
            if (binding.scrollerLayout.isScrollBottom()) {
                // Fewer than 10 ended courses (the page size) means the first page was not full,
                // and an empty later page marks the end, so the end notice is shown instead of
                // requesting more.
                if (endingAdapter.getLiveCourses().size < 10 || noMoreEnded) {
                    binding.moreData.visibility = View.VISIBLE
                    binding.moreData.text = "───── 没有更多了 ─────"
                } else {
                    // Reached only when at least 10 ended courses are listed and no empty page has
                    // been seen yet.
                    onLoadMore()
                }
            }
        }
        binding.scrollToTop.setOnClickListener {
            binding.scrollerLayout.scrollTo(0, 0)
        }
        binding.columnImg.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View) {
                if (UserSessionCache.loginUserInfo == null) {
                    NativeRouter.openLogin(this@LiveAt8Activity)
                    return
                }
                CourseColumnListActivity.start(this@LiveAt8Activity)
            }
        })

    }

    override fun onDestroy() {
        // The presenter and the subscriptions are released before super.onDestroy, and the live
        // adapter's timer is stopped so it no longer updates rows after the screen is gone.
        presenter.onDestroy()
        requests.forEach { it.unsubscribe() }
        requests.clear()
        liveAdapter.stopTimer()
        super.onDestroy()
    }

    fun onLoadMore() {
        if (loading.get()) return
        loading.set(true)
        // Continues from the last page received, not from the page field: if endingCourse.page is
        // 2, page 3 is requested; with no block received yet, page 1 is requested.
        page = (endingCourse?.page ?: 0) + 1
        binding.moreData.visibility = View.VISIBLE
        binding.moreData.text = "───── 上拉加载更多 ─────"
        presenter.onCourseStatusChanged(page, size, UserSessionCache.loginUserInfo?.hanukkahUserId ?: "", labels)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(applicationContext, errorDesc)
    }

    override fun showLiveCourseList(response: LiveCourseResponse?) {
        // Cleared before any view work, so a later scroll to the bottom can request again even if
        // this response is null.
        loading.set(false)
        binding.apply {
            if (response != null) {
                if (response.liveEndingList?.list?.isEmpty() == true) {
                    txtEnd.visibility = View.GONE
                    keepTable.visibility = View.GONE
                } else {
                    txtEnd.visibility = View.VISIBLE
                    keepTable.visibility = View.VISIBLE
                }
                // The empty-state view is used only for a first page with no courses in either
                // list; returning here also skips the keepTable update at the end.
                if (response.liveEndingList?.list?.isEmpty() == true && response.liveList?.isEmpty() == true && page == 1) {
                    layoutCommonEmptyView.emptyImage.visibility = View.VISIBLE
                    layoutCommonEmptyView.loadingView.visibility = View.GONE
                    layoutCommonEmptyView.emptyText.text = "小编正在努力排课呢，请耐心等待哟~"
                    return
                } else {
                    if (response.liveEndingList != null) {
                        endingCourse =
                            response.liveEndingList
                    }
                    // Page 1 comes from onCreate, a refresh or a label click, so both adapters are
                    // rebuilt and the end marker is cleared.
                    if (page == 1) {
                        liveAdapter.setCourses(response.liveList ?: emptyList())
                        endingAdapter.replaceCourses(response.liveEndingList?.list ?: emptyList())
                        noMoreEnded = false
                        moreData.visibility = View.GONE
                    } else {
                        // On a later page an empty ended list marks the end, and the scroll
                        // listener will show the end notice instead of loading more.
                        if (response.liveEndingList?.list?.isEmpty() == true) {
                            noMoreEnded = true
                            moreData.visibility = View.VISIBLE
                            moreData.text = "───── 没有更多了 ─────"
                        } else {
                            endingAdapter.addCourses(response.liveEndingList?.list ?: emptyList())
                            moreData.visibility = View.GONE
                        }
                    }
                    // This listener removes itself on first call, so recyclerViewHeight is taken
                    // once per response, after the new items have been laid out.
                    liveList.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // 在布局完成后获取 RecyclerView 的高度
                            binding.liveList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            recyclerViewHeight = binding.liveList.height
                        }
                    })
                }
            }
            // Runs for a null response and after every non-empty case, so the label area ends up
            // visible even when the ended list was empty above.
            keepTable.visibility = View.VISIBLE
        }
    }

    /**
     * Shows or hides the pull-to-refresh spinner.
     */
    override fun showLoadingIndicator(loading: Boolean) = binding.swipeRefreshLayout.setRefreshing(loading)

    override fun showLiveRoomInfo(response: LiveRoomInfoResponse?) {
    }

    override fun showSignState(response: LiveRoomSignStateResponse?) {
    }

    companion object {
        fun start(context: Context, liveTitle: String? = "") {
            val intent = Intent(context, LiveAt8Activity::class.java)
            // A null title is stored as a null extra, which lets mainInitView use its fallback.
            intent.putExtra("liveTitle", liveTitle)
            context.startActivity(intent)
        }
    }

    private fun loadLabels() {
        // Every call, including each refresh, adds another subscription to requests.
        requests.add(RestClient.get().liveBackLabels().subscribe(
            {
                onLabelsResponse(it)
            },
            {
                onLabelsResponseError(it)
            }
        ))
    }

    private fun onLabelsResponse(labels: List<LiveBackLabelsResponse>) {
        // Labels are rebuilt only for a non-empty list; an empty one hides the whole label area.
        if (labels.isNotEmpty()) {
            labelList = labels
            addLabels()
        } else {
            binding.keepTable.visibility = View.GONE
        }
    }

    private fun addLabels() {
        // Clearing first keeps repeated loads, such as a refresh, from stacking duplicate label
        // views.
        binding.addLabels4keep.removeAllViews()
        labelList?.forEachIndexed { index, responses ->
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_live_label, null, false)
            val labelName = view.findViewById<TextView>(R.id.labelName)
            // Each label shows its content followed by its amount, separated by a space.
            labelName.text = responses.content + " " + responses.amount
            // The first label starts highlighted, matching the default filter that applies before
            // any click.
            if (index == 0) {
                labelName.setTextColor(ContextCompat.getColor(this, R.color.main_green))
            }
            labelName.setOnClickListener {
                resetLabelColors()
                labelName.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                highlightLabel(index)
                // A label with null content falls back to the default filter.
                labels = responses.content ?: "全部"
                // Resetting to page 1 makes the response replace both lists with the filtered
                // result.
                page = 1
                presenter.onCourseStatusChanged(page, size, UserSessionCache.loginUserInfo?.hanukkahUserId ?: "", labels)
            }
            binding.addLabels4keep.addView(view)
        }
    }

    private fun onLabelsResponseError(throwable: Throwable) {

    }

    private fun loadColumnEntrance() {
        requests.add(RestClient.get().columnEntranceConfig().subscribe(
            {
                onColumnEntranceResponse(it)
            },
            {
                onColumnEntranceResponseError(it)
            }
        ))
    }

    private fun onColumnEntranceResponse(columnEntranceList: List<ColumnEntranceResponse>) {
        if (columnEntranceList.isNotEmpty()) {
            // Only the first entry is used, and the image is shown only when its enabled value is
            // exactly 1.
            if (columnEntranceList[0].enabled != null && columnEntranceList[0].enabled == 1) {
                binding.columnImg.visibility = View.VISIBLE
                // The same drawable serves as placeholder while loading and as the image if
                // loading fails.
                Glide.with(this)
                    .load(columnEntranceList[0].img)
                    .placeholder(R.drawable.bg_column_top) // 可选: 加载期间的占位图
                    .error(R.drawable.bg_column_top) // 可选: 加载失败的错误图
                    .into(binding.columnImg)
            } else {
                binding.columnImg.visibility = View.GONE
            }
        } else {
            binding.columnImg.visibility = View.GONE
        }
    }

    private fun onColumnEntranceResponseError(throwable: Throwable) {

    }

    private fun reloadFirstPage() {
        page = 1
        labels = "全部"
        presenter.onCourseStatusChanged(page, size, UserSessionCache.loginUserInfo?.hanukkahUserId ?: "", labels)
        // Reloading the labels rebuilds their views, which returns the highlight to the first
        // label.
        loadLabels()
    }

    // 将所有标签设为未选中颜色
    private fun resetLabelColors() {
        if (binding.addLabels4keep.childCount > 0) {
            for (i in 0 until binding.addLabels4keep.childCount) {
                // Children that are not TextViews are skipped by the as? cast.
                val child = binding.addLabels4keep.getChildAt(i) as? TextView
                child?.setTextColor(ContextCompat.getColor(this, R.color.course_small_title_color))
            }
        }
    }

    private fun highlightLabel(selectedIndex: Int) {
        // 遍历所有标签并设置未选中状态
        for (i in 0 until binding.addLabels4keep.childCount) {
            val child = binding.addLabels4keep.getChildAt(i) as? TextView
            child?.setTextColor(ContextCompat.getColor(this, R.color.course_small_title_color)) // 非选中颜色
        }

        // 高亮选中的标签
        val selectedLabel = binding.addLabels4keep.getChildAt(selectedIndex) as? TextView
        selectedLabel?.setTextColor(ContextCompat.getColor(this, R.color.main_green)) // 选中颜色
    }
}
