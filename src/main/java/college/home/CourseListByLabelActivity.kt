/*
 * Shows a vertical, paged list of courses filtered by a label that is picked from a horizontal tag
 * strip at the top. onCreate reads the title and label from the launch intent, wires both lists,
 * then requests the first course page and the label list. Every reload goes through loadCourses,
 * which reads the shared page, size and label fields. A pull-to-refresh or a tag tap first resets
 * page to 1, while onLoadMore derives the next page from the last non-empty response. A page-1
 * response replaces the adapter's courses and later pages append to them.
 */
package college.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.liveAdapter.LiveEndAdapter
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.BackLiveCourse
import com.quavoria.network.data.LiveBackLabelsResponse
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import app.binding.ActivityCourseListByLabelBinding
import extension.setOnLoadMoreListener
import extension.applyDefaultColors as setupRefreshColors

class CourseListByLabelActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: ActivityCourseListByLabelBinding

    /**
     * Label sent with each course request; null is passed through as is, and the "全部" label is
     * turned into null before the request.
     */
    private var label: String? = ""
    /**
     * Page requested by the next loadCourses call; 1 means the list is replaced rather than
     * appended.
     */
    var page = 1
    private var courseTitle: String? = ""
    var size = 10
    /**
     * Last response that carried courses; onLoadMore reads its page number, so an empty response
     * does not move paging forward.
     */
    private var backLiveCourse: BackLiveCourse? = null
    /**
     * Horizontal manager for the tag strip, kept in a field so scrollToCenter can query its
     * visible positions.
     */
    val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private val courseAdapter: LiveEndAdapter by lazy { LiveEndAdapter(this) }
    private val tagsAdapter: CourseTagsAdapter by lazy { CourseTagsAdapter() }


    companion object {
        /**
         * The extra keys here must match the ones onCreate reads; both values may be null.
         */
        fun start(context: Context, courseTitle: String? = null, label: String? = null) {
            context.startActivity(Intent(context, CourseListByLabelActivity::class.java).apply {
                putExtra("label", label)
                putExtra("courseTitle", courseTitle)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseListByLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        label = intent.getStringExtra("label")
        // A missing title becomes an empty string for the action bar, while a missing label stays
        // null.
        courseTitle = intent.getStringExtra("courseTitle") ?: ""


        setUpActionBar(true)
        mainInitView()
        mainInitRecyclerView()

        // The course request starts before the labels arrive, so the first page uses the label
        // from the intent, not the first tag that loadLabels highlights.
        loadCourses()
        loadLabels()
    }

    private fun loadLabels() {
        RestClient.get().liveBackLabels()
            .subscribe({ result ->
                if (result.isNotEmpty()) {
                    // Marks the first tag as selected before handing the list to the adapter; an
                    // empty result leaves the strip untouched.
                    result[0].isSelect = true
                    tagsAdapter.updateData(result)
                }
            }, { e ->
                if (e is QuavoRiaThrowable) {
                    FixedToastUtils.show(this, e.msg)
                }

            })
    }

    private fun loadCourses() {
        // equals on a nullable String handles null, so a null label simply skips this step.
        if (label.equals("全部")) {
            label = null
        }
        // The logged-in user's id is sent, or an empty string when no user is logged in.
        RestClient.get().highQualityCourseList(
            UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "",
            page, size, label
        ).subscribe({ backLiveCourse ->
                binding.swipeRefreshLayout.isRefreshing = false
                // A null response, a null list and an empty list all count as no data; on page 1
                // this shows the empty view, on later pages only the end-of-list footer appears.
                if (backLiveCourse == null || backLiveCourse.list == null || backLiveCourse.list.isNullOrEmpty()) {
                    if (page == 1) {
                        binding.emptyView.layout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyView.phone.visibility = View.GONE
                        binding.emptyView.hint.text = "小编正在努力排课呢，请耐心等待哟~"
                    } else {
                        binding.moreData.visibility = View.VISIBLE
                        binding.moreData.text = "───── 没有更多了 ─────"
                    }
                } else {
                    // 有真实内容在展示列表
                    binding.emptyView.layout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    this.backLiveCourse = backLiveCourse
                    if (page == 1) {
                        // Page 1 replaces whatever the adapter held, so switching tags or
                        // refreshing does not mix old and new courses.
                        courseAdapter.replaceCourses(backLiveCourse.list ?: listOf())
                        binding.moreData.visibility = View.GONE
                    } else {
                        if (backLiveCourse.list == null || backLiveCourse.list.isNullOrEmpty()) {
                            binding.moreData.visibility = View.VISIBLE
                            binding.moreData.text = "───── 没有更多了 ─────"
                        } else {
                            // Later pages are appended after the courses already shown.
                            courseAdapter.addCourses(backLiveCourse.list ?: listOf())
                            binding.moreData.visibility = View.GONE
                        }
                    }

                }

            }, { e ->
                binding.swipeRefreshLayout.isRefreshing = false
                if (e is QuavoRiaThrowable) {
                    FixedToastUtils.show(this, e.msg)
                }

            })
    }

    override fun mainInitView() {
        binding.actionBar.barTitleName.visibility = View.VISIBLE
        binding.actionBar.barTitleName.text = courseTitle
        binding.swipeRefreshLayout.setupRefreshColors()
        // Refresh always restarts from page 1 with the current label.
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadCourses()
        }
    }

    override fun mainInitRecyclerView() {
        binding.recyclerView.apply {
            // The course list gets its own vertical manager, separate from the tag strip's.
            layoutManager = LinearLayoutManager(this@CourseListByLabelActivity)
            adapter = courseAdapter
            // Reaching the end of this list calls onLoadMore on this activity.
            setOnLoadMoreListener(this@CourseListByLabelActivity)
        }
        binding.labelRecyclerView.layoutManager = linearLayoutManager
        binding.labelRecyclerView.adapter = tagsAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                // Scrolling upward (negative dy) hides the footer text that load-more shows.
                if (layoutManager is LinearLayoutManager && dy < 0) {
                    binding.moreData.visibility = View.GONE
                }

            }
        })
    }

    /**
     * Adapter for the tag strip; as an inner class a tap can set the activity's label and page and
     * start a reload.
     */
    internal inner class CourseTagsAdapter : RecyclerView.Adapter<CourseTagsAdapter.LabelViewHolder>() {
        var labels: ArrayList<LiveBackLabelsResponse> = ArrayList()

        /**
         * Exactly one tag ends up selected, the one at index; the whole strip is redrawn so the
         * previous tag loses its highlight.
         */
        private fun selectItem(index: Int) {
            labels.forEachIndexed { i, label ->
                label.isSelect = i == index
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return labels.size
        }

        override fun onBindViewHolder(
            holder: CourseTagsAdapter.LabelViewHolder,
            position: Int
        ) {
            val label = labels[position]
            if (label.isSelect) {
                holder.labelName.setTextColor(ContextCompat.getColor(this@CourseListByLabelActivity, R.color.main_green))
            } else {
                holder.labelName.setTextColor(
                    ContextCompat.getColor(
                        this@CourseListByLabelActivity,
                        R.color.course_small_title_color
                    )
                )
            }
            // Tag text is the content followed directly by the amount, so content "Law" with
            // amount 12 shows as "Law12".
            holder.labelName.text = label.content + label.amount
            // The listener captures this binding's position and label; a tap restarts at page 1
            // with the tag's content as the filter.
            holder.itemView.setOnClickListener {
                page = 1
                this@CourseListByLabelActivity.label = label.content
                selectItem(position)
                scrollToCenter(position)
                loadCourses()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CourseTagsAdapter.LabelViewHolder =
            LabelViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_live_label, parent, false)
            )

        /**
         * Replaces the whole tag list and redraws every item.
         */
        fun updateData(result: List<LiveBackLabelsResponse>) {
            labels.clear()
            labels.addAll(result)
            notifyDataSetChanged()
        }

        internal inner class LabelViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var labelName: TextView = itemView.findViewById(R.id.labelName)
        }
    }


    override fun onLoadMore() {
        // Next page is one past the page of the last non-empty response, for example 2 after a
        // response with page 1; before any such response it is 1.
        page = (backLiveCourse?.page ?: 0) + 1
        // The footer shows the load-more text while the request runs; a successful result then
        // hides it or swaps in the end-of-list text.
        binding.moreData.visibility = View.VISIBLE
        binding.moreData.text = "───── 上拉加载更多 ─────"
        loadCourses()
    }


    /**使目标view滚动至中间的位置
     * @param currentIndex：需要滚动到中间的view的索引
     */
    fun scrollToCenter(currentIndex: Int) {
        // Tags at index 0 to 2 never scroll the strip. getChildAt indexes attached children, not
        // adapter positions, hence subtracting first.
        if (currentIndex > 2) {
            val first = linearLayoutManager.findFirstVisibleItemPosition()
            val last = linearLayoutManager.findLastVisibleItemPosition()
            val centerViewLeft =
                binding.labelRecyclerView.getChildAt(currentIndex - first).left
            val lastViewRight =
                binding.labelRecyclerView.getChildAt(last - currentIndex).left
            // Scrolls horizontally by half the gap between the two measured left edges; a positive
            // value moves the content left.
            binding.labelRecyclerView.scrollBy(
                (centerViewLeft - lastViewRight) / 2,
                0
            )
        }
    }


}
