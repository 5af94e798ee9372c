/*
 * Shows a paged list of courses filtered by the label and course type passed in through the
 * intent. onCreate reads the extras, sets up the title, the swipe refresh and the list, and then
 * requests page 1. Each response replaces the adapter data when page 1 was asked for and appends
 * to it otherwise. mCourses keeps the last response, and loadMore uses its page and pages to
 * decide whether another page exists. A pull to refresh starts again from page 1.
 */
package college.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CollegeSearchResponse
import com.quavoria.util.FixedToastUtils
import app.binding.CourseBoutiqueBinding
import extension.applyDefaultColors as setupSwipeRefresh
import extension.setLoadMoreTexts

/**
 * 课程精选列表
 */
class CourseBoutiqueListActivity : BaseActivity() {

    companion object {
        /**
         * 课程 标签列表
         * @param label 标签
         * @param courseType 课程类型
         */
        fun start(context: Context, name: String, label: String? = null, courseType: Int?) {
            val intent = Intent(
                context,
                CourseBoutiqueListActivity::class.java
            )
            intent.putExtra("label", label)
            intent.putExtra("courseTitle", name)
            // When courseType is null, getIntExtra in onCreate falls back to -1.
            intent.putExtra("courseType", courseType)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: CourseBoutiqueBinding
    var label: String? = null
    /**
     * Last successful response. loadMore reads its page and pages fields.
     */
    var mCourses: CollegeSearchResponse? = null
    var courseType: Int? = null
    /**
     * Number of the page most recently requested.
     */
    var page = 1
    var title: String? = ""

    private val adapter by lazy {
        CourseLabelAdapter(this)
    }

    /**
     * The list is given this wrapper rather than the adapter, so full reloads notify the wrapper.
     */
    private val wrapper by lazy {
        LuRecyclerViewAdapter(adapter)
    }

    private fun loadCourses(page: Int) {
        // A courseType of -1, the default set in onCreate, is sent as null.
        RestClient
            .get()
            .courseLabelList(label, courseType.takeIf { it != -1 }, page)
            .subscribe(
                { response ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A null response only stops the swipe spinner and leaves the list as it was.
                    response?.let {
                        mCourses = it
                        binding.courseList.refreshComplete(10)
                        // Page 1 replaces the whole list. An empty or null list clears it and
                        // shows the empty view with its message, with the hint hidden.
                        if (page == 1) {
                            if (!it.list.isNullOrEmpty()) {
                                binding.emptyView.layout.visibility = View.GONE
                                adapter.updateData(it.list ?: listOf())
                            } else {
                                adapter.updateData(listOf())
                                binding.emptyView.layout.visibility = View.VISIBLE
                                binding.emptyView.phone.text = "当前列表暂无课程信息"
                                binding.emptyView.hint.visibility = View.GONE
                            }
                            wrapper.notifyDataSetChanged()
                        } else {
                            // On later pages, an empty result marks the end of the list instead of
                            // appending.
                            if (!it.list.isNullOrEmpty()) {
                                adapter.appendData(it.list ?: listOf())
                            } else {
                                binding.courseList.setNoMore(true)
                            }
                        }
                    }
                },
                { loadError(it) })
    }

    private fun loadError(it: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        // Only a QuavoRiaThrowable shows a message. Other errors just stop the spinner.
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(this, it.msg)
        }
    }

    private fun loadMore() {
        // The next page is counted from the last response, not from the local counter. For
        // example, a response with page 2 and pages 3 leads to a request for page 3, and the next
        // call then sees 3 < 3 as false and marks no more. With no response yet, pages counts as
        // 1, so nothing is loaded.
        if (page < (mCourses?.pages ?: 1)) {
            page = (mCourses?.page ?: 1) + 1
            loadCourses(page)
        } else {
            binding.courseList.setNoMore(true)
        }
    }

    private fun refreshCourses() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        binding.courseList.setRefreshing(true)
        page = 1
        loadCourses(page)
    }

    override fun mainInitRecyclerView() {
        binding.courseList.layoutManager = LinearLayoutManager(this)
        binding.courseList.adapter = wrapper
        // The label is passed to the adapter as its source page.
        adapter.setSourcePage(label)
        binding.courseList.setOnLoadMoreListener {
            loadMore()
        }
        binding.courseList.setLoadMoreTexts()
    }

    override fun mainInitView() {
        binding.actionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.actionbarNoShadow.barTitleName.text = title
    }

    override fun mainSetListener() {
        binding.swipeRefreshLayout.setupSwipeRefresh()
        binding.swipeRefreshLayout.setOnRefreshListener { refreshCourses() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseBoutiqueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras are read before mainInitView, which puts title into the action bar.
        label = intent.getStringExtra("label")
        courseType = intent.getIntExtra("courseType", -1)
        title = intent.getStringExtra("courseTitle")
        setUpActionBar(true)
        mainInitView()
        mainSetListener()
        mainInitRecyclerView()
        // The first load uses page 1 directly, which matches the initial value of page.
        loadCourses(1)
    }

}
