/*
 * Shows a paged list of collected courses, filtered by a course type chosen from three column
 * tabs. Every load goes through loadList with the current courseType and page: page 1 replaces the
 * adapter contents and later pages append. Pull-to-refresh, a column tap and a
 * refresh_collect_list event all reset page to 1 and reload. Scrolling to the end advances page
 * while it is below pageCount. A failed load rolls the page counter back, so the next scroll asks
 * for the same page again.
 */
package com.quavoria.user.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CollectCourseListBinding as CollectFragmentBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.RecyclerViewExtensions
import extension.SwipeRefreshHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectCourseListFragment : BaseFragment() {

    private lateinit var binding: CollectFragmentBinding

    /**
     * Starts null, so the first load sends no type until a column is tapped; each column handler
     * sets its own fixed value.
     */
    private var courseType: Int? = null

    /**
     * The last requested page, counted from 1.
     */
    private var page: Int = 1
    /**
     * The total page count from the last response; it starts at 1, so load-more does nothing until
     * a response reports more pages.
     */
    private var pageCount: Int = 1

    private val adapterLazy: CourseCollectAdapter by lazy { CourseCollectAdapter() }

    private fun loadList() {
        RestClient.get().courseCollectList(courseType, page)
            .subscribe({ response ->
                binding.layoutRecyclerviewNoBg.refreshLayout.isRefreshing = false
                // A missing pages value falls back to 1, which stops further load-more requests.
                pageCount = response.pages ?: 1

                if (page > 1) {
                    adapterLazy.appendData(
                        response.list ?: listOf()
                    )
                    adapterLazy.setLoadingMore(false)
                    // Only an empty later page marks the end; a null list appends nothing and
                    // leaves reachEnd unchanged.
                    if (response.list != null && response.list!!.isEmpty()) {
                        adapterLazy.reachEnd = true
                    }
                } else {
                    adapterLazy.updateData(response.list ?: listOf())
                }
            }, {
                onLoadError(it)
            })
    }

    private fun onLoadError(e: Throwable) {
        binding.layoutRecyclerviewNoBg.refreshLayout.isRefreshing = false
        // This undoes the increment made in onLoadMore. For example, a failed page 3 leaves page
        // at 2, so the next scroll requests 3 again. A failed page 1 keeps page at 1.
        if (page > 1) {
            page--
            adapterLazy.setLoadingMore(false)
        }
        // Only this error type shows a toast; any other failure just stops the refresh spinner.
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getAppContext(), e.msg)
        }
    }

    private fun setupViews() {
        SwipeRefreshHelper.applyDefaultStyle(binding.layoutRecyclerviewNoBg.refreshLayout)
        binding.layoutRecyclerviewNoBg.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }

        binding.columnCourse.setOnClickListener(this::onColumnCourseClick)
        binding.liveCourse.setOnClickListener(this::onLiveCourseClick)
        binding.faceCourse.setOnClickListener(this::onFaceCourseClick)

        val mRecyclerView = binding.layoutRecyclerviewNoBg.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        mRecyclerView.adapter = adapterLazy

        RecyclerViewExtensions.addOnLoadMoreListener(mRecyclerView, object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more is skipped while a refresh is running, so page is not advanced during
                // a reload from page 1.
                if (binding.layoutRecyclerviewNoBg.refreshLayout.isRefreshing) {
                    return
                }
                // With pageCount 3 and page 2, page becomes 3 and is fetched. At page 3 nothing is
                // fetched and the list is marked as ended, unless only a single page exists.
                if (pageCount > page) {
                    page++
                    loadList()
                    adapterLazy.setLoadingMore(true)
                } else {
                    if (page > 1) {
                        adapterLazy.reachEnd = true
                    }
                }
            }
        })
    }

    private fun onRefreshRequested() {
        page = 1
        loadList()
    }

    private fun onColumnCourseClick(view: View) {
        courseType = 0
        selectColumn(binding.columnCourse)
    }

    private fun onLiveCourseClick(view: View) {
        courseType = 4
        selectColumn(binding.liveCourse)
    }

    private fun onFaceCourseClick(view: View) {
        courseType = 1
        selectColumn(binding.faceCourse)
    }

    /**
     * Switching columns always restarts at page 1, so the result replaces the list through
     * updateData.
     */
    private fun selectColumn(view: TextView) {
        highlightColumn(view)

        page = 1
        loadList()
    }

    private fun highlightColumn(view: TextView) {
        // Colors need a context, so nothing is recolored when no activity is attached. All three
        // columns are reset before the chosen one is highlighted.
        getActivity()?.let { activity ->
            binding.columnCourse.setTextColor(ContextCompat.getColor(activity, R.color.default_title_color))
            binding.liveCourse.setTextColor(ContextCompat.getColor(activity, R.color.default_title_color))
            binding.faceCourse.setTextColor(ContextCompat.getColor(activity, R.color.default_title_color))

            view.setTextColor(ContextCompat.getColor(activity, R.color.main_blue))
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupViews()
        loadList()

        // Registered after the first load and paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun getLayoutView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = CollectFragmentBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so it can touch views and the adapter. Other update types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RxBusUpdateResult) {
        if (event.updateType == "refresh_collect_list") {
            //刷新列表
            page = 1
            loadList()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
