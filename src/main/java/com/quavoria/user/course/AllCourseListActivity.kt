/*
 * Shows the logged-in user's offline courses as a paged list with pull-to-refresh and an
 * empty-state view. Every request goes through loadCourses, which keeps at most one Rx
 * subscription alive. Results go to deliverCourses, which replaces the list for page 1 and appends
 * for later pages, while showLoadError steps the page counter back. The page field is shared by
 * refresh, load-more and error handling: reloadFirstPage resets it to 1 and onLoadMore
 * pre-increments it. onCreate turns the refresh spinner on before the first load, so onLoadMore is
 * blocked until page 1 has answered.
 */
package com.quavoria.user.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CourseInfo
import com.quavoria.util.CommonUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setLoadMoreListener
import rx.Subscription

class AllCourseListActivity : BaseActivity(), OnLoadMoreListener {
    /**
     * 1-based index of the most recently requested page; moved forward before a load-more request
     * and moved back when that request fails.
     */
    private var page = 1
    /**
     * The request in flight, kept so it can be cancelled by the next request or in onDestroy, and
     * checked by onLoadMore to avoid overlapping loads.
     */
    private var subscription: Subscription? = null

    private lateinit var binding: CourseListBinding
    private val adapter by lazy { CourseAdapter() }
    /**
     * Set once in onCreate from the session, then reused for every page request.
     */
    private lateinit var phoneNum: String

    private fun loadCourses(phone: String, page: Int) {
        // Cancelling first means a refresh that overlaps a pending next page drops the older
        // response, so it can't append after the list was replaced.
        subscription?.unsubscribe()
        subscription = RestClient.get().getCourseList(phone, page)
            .subscribe({ courses -> deliverCourses(courses, page) }, { error -> showLoadError(error) })
    }

    /**
     * The page argument is the value captured when the request was made, not the current field;
     * for example, page 1 with no items shows the empty view, while page 3 with no items keeps the
     * list and only shows a toast.
     */
    private fun deliverCourses(courses: List<CourseInfo>, page: Int) {
        // The spinner is stopped on every response, because onLoadMore refuses to page while it is
        // showing.
        binding.swipeRefreshLayout.isRefreshing = false
        if (page == 1) {
            if (courses.isNotEmpty()) {
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                binding.layoutCommonEmptyView.layout.visibility = View.GONE
                adapter.replaceCourses(courses)
            } else {
                binding.layoutCommonEmptyView.layout.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            }
        } else {
            if (courses.isEmpty()) {
                FixedToastUtils.show(App.appContext, "没有更多数据")
            } else {
                adapter.appendCourses(courses)
            }
        }
    }

    private fun showLoadError(error: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        // For example, if page 3 fails, page goes back to 2, so the next scroll asks for page 3
        // again; a failed first page shows the empty view instead.
        if (page > 1) {
            page--
        } else {
            binding.layoutCommonEmptyView.layout.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
        }
        // A QuavoRiaThrowable carries a message that is shown as-is; any other error gets a
        // generic toast.
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(App.appContext, error.msg)
        } else {
            FixedToastUtils.show(App.appContext, "未知错误请稍后再试")
        }
    }

    /**
     * Starts counting from page 1 again; deliverCourses then swaps the whole list through
     * replaceCourses.
     */
    private fun reloadFirstPage() {
        page = 1
        loadCourses(phoneNum, page)
    }

    private fun callHotline(view: View) {
        CommonUtils.callToSb(this, "4000000000")
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLoadMoreListener(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        val swipeRefreshLayout = binding.swipeRefreshLayout
        // The spinner is on before the first request, which keeps onLoadMore idle until page 1
        // returns.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(this, R.color.main_item)
        )
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.main_green)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        binding.layoutCommonEmptyView.phone.setOnClickListener { view ->
            callHotline(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "我的线下课程"
        initRecyclerView()
        setListener()
        // An empty phone is used when no user is logged in; the request is still sent.
        phoneNum = UserSessionCache.getLoginUserInfo()?.phone ?: ""
        loadCourses(phoneNum, page)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.swipeRefreshLayout.isRefreshing = false
        // Stops a pending response from touching the binding after the activity is gone.
        subscription?.unsubscribe()
    }

    override fun onLoadMore() {
        // Skip paging while a refresh or another page is still loading
        if (binding.swipeRefreshLayout.isRefreshing || subscription?.isUnsubscribed == false) {
            return
        }
        // The pre-increment updates the field before the call, so after page 1 a scroll requests
        // page 2, and showLoadError can undo the step.
        loadCourses(phoneNum, ++page)
    }

    inner class CourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter's own list; the methods below take a parameter with the same name, so they
         * reach this list through this.
         */
        private val courses = arrayListOf<CourseInfo>()

        override fun getItemCount(): Int {
            return courses.size
        }

        fun appendCourses(courses: List<CourseInfo>) {
            if (courses.isEmpty()) {
                return
            }
            this.courses.addAll(courses)
            // The whole list is rebound rather than only the inserted range.
            notifyDataSetChanged()
        }

        fun replaceCourses(courses: List<CourseInfo>) {
            this.courses.clear()
            this.courses.addAll(courses)
            notifyDataSetChanged()
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CourseViewHolder) {
                val courseInfo = courses[position]

                // The corner radius of 4dp is converted to pixels for the current screen density.
                Glide.with(this@AllCourseListActivity).load(courseInfo.fUrl)
                    .placeholder(R.drawable.icon_default_live_item)
                    .transform(RoundedCorners(DensityUtil.dip2px(this@AllCourseListActivity, 4f)))
                    .into(holder.courseImage)
                holder.courseTitle.text = courseInfo.cCourseName
                // Only the status codes 1, 2 and 3 map to a label here.
                when (courseInfo.cStatus) {
                    1 -> holder.courseState.text = "未开始"
                    2 -> holder.courseState.text = "已开始"
                    3 -> holder.courseState.text = "已结束"
                }

                holder.startDate.text = "开始时间：${courseInfo.cStartTime} "
                holder.endDate.text = "结束时间：${courseInfo.cEndTime} "
                // Rows are recycled, so the listener is cleared for a blank uuid; otherwise a
                // reused view would open the course of an earlier row.
                if (!courseInfo.uuid.isBlank()) {
                    holder.itemView.setOnClickListener { v ->
                        CourseDetailActivity.start(
                            this@AllCourseListActivity,
                            courseInfo.uuid
                        )
                    }
                } else {
                    holder.itemView.setOnClickListener(null)
                }

            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_course, parent, false)
            return CourseViewHolder(view)
        }

        /**
         * Child views are looked up once per holder and then reused on every bind.
         */
        inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val courseImage: ImageView = itemView.findViewById(R.id.courseImg)
            val courseState: TextView = itemView.findViewById(R.id.courseState)
            val courseTitle: TextView = itemView.findViewById(R.id.title)
            val startDate: TextView = itemView.findViewById(R.id.startDate)
            val endDate: TextView = itemView.findViewById(R.id.endDate)
        }
    }
}
