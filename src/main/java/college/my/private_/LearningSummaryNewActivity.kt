/*
 * Shows a learning summary screen with a weekly line chart of study minutes, totals from course
 * statistics, and a two-tab pager of learning and purchased course lists, each tab with its own
 * category chips. onCreate binds the layout, initView sets up the action bar and pager,
 * setListener wires refresh, back, sort, tab and chip clicks, and startLoadData asks the presenter
 * for the week data and the statistics. The presenter answers through learnInAWeekData and
 * myCourseStatistics, which fill the chart and text views. A swipe refresh reruns the same load,
 * and chip clicks restyle their group and pass a category number to the matching fragment.
 */
package college.my.private_

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ActivityLearnSummaryNewBinding
import contract.MyCourseContract
import college.presenter.MyCoursePresenter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.data.LearnInAWeekData
import com.quavoria.network.data.LearnInAWeekList
import com.quavoria.network.data.MyCourseStatisticResponse
import com.quavoria.network.data.MyLearningCourseInfo
import com.quavoria.network.data.MyPaidCourseInfo
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import extension.unitText as coloredUnitText
import extension.applyDefaultColors as setup
import tablayout.OnTabSelectedListener

class LearningSummaryNewActivity : BaseActivity(), PageView, MyCourseContract.MyCourseView {

    /**
     * Built lazily on its first use in startLoadData, with this activity passed in as the view
     * that receives the result callbacks.
     */
    private val presenter by lazy { MyCoursePresenter(this) }

    private lateinit var binding: ActivityLearnSummaryNewBinding

    /**
     * Stays null until the sort icon is first tapped, then alternates between 2 and 1 in
     * onFilterToggle.
     */
    private var filterType: Int? = null
    private var paidCourses: List<MyPaidCourseInfo>? = emptyList()
    private var learningCourses: List<MyLearningCourseInfo>? = emptyList()

    /**
     * The order must match the fragment list built in initView (learning first, then purchased),
     * because TabSwitchListener picks panels by position 0 and 1.
     */
    private val tabTitles = arrayListOf("在学课程", "已购课程")

    /**
     * The same lazy instances go into the pager and receive the sort and filter calls, so those
     * calls reach the fragments on screen.
     */
    private val learningFragment by lazy { LearningCourseListFragment() }
    private val purchasedFragment by lazy { PurchasedCourseListFragment() }
    private val pagerAdapter by lazy { FragmentListPagerAdapter(supportFragmentManager) }

    /**
     * The binding must exist before initView and setListener touch its views, and loading starts
     * last so the callbacks find the chart and pager ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearnSummaryNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarStyle(true, R.color.main_blue)
        initView()
        setListener()
        startLoadData()
    }

    /**
     * Entry x values are list indices, so a minimum of 0 and a granularity of 1 give one label per
     * day, which DateAxisFormatter turns back into a date. The hidden y axes still get a minimum
     * of 0 so the curve keeps a zero baseline.
     */
    private fun setupXAxis(data: List<LearnInAWeekData>) {
        val xAxis = binding.lineChart.xAxis
        val leftAxis = binding.lineChart.axisLeft
        val rightAxis = binding.lineChart.axisRight

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAxisMinimum(0f)
        xAxis.setGranularity(1f)
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.main_blue))
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.white))
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawLabels(true)

        leftAxis.setAxisMinimum(0f)
        rightAxis.setAxisMinimum(0f)

        xAxis.setDrawGridLines(false)
        rightAxis.setDrawGridLines(false)
        leftAxis.setDrawGridLines(false)

        rightAxis.isEnabled = false
        leftAxis.isEnabled = false

        xAxis.valueFormatter = DateAxisFormatter(data)
    }

    /**
     * Runs on every week-data callback, so each refresh rebuilds the data and replays the
     * animation; touch and drag are off, so the chart is display only.
     */
    private fun setupChart(data: List<LearnInAWeekData>) {
        binding.lineChart.run {
            setDrawGridBackground(false)
            setDrawBorders(false)
            setTouchEnabled(false)
            isDragEnabled = false
            animateX(2500)
            animateY(1500)
            description.isEnabled = false
            legend.isEnabled = false

            // 准备数据
            val values = ArrayList<Entry>()
            // Each day becomes Entry(index, minutes); for example, minutes 10, 0, 25 give points
            // (0,10), (1,0), (2,25).
            data.forEachIndexed { index, item ->
                values.add(Entry(index.toFloat(), item.minutes.toFloat()))
            }

            setLineData(values)
            setupXAxis(data)
        }
    }

    /**
     * Builds a single unlabeled data set and replaces the chart's data with it. Radii and line
     * width are given in dp and converted to pixels through DensityUtil.
     */
    private fun setLineData(values: ArrayList<Entry>) {
        val lineDataSet = LineDataSet(values, "").apply {
            setCircleColor(Color.WHITE)
            setCircleHoleColor(Color.WHITE)
            setCircleRadius(DensityUtil.dip2px(this@LearningSummaryNewActivity, 1f).toFloat())
            setColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.main_blue))
            setCircleHoleRadius(DensityUtil.dip2px(this@LearningSummaryNewActivity, 0.7f).toFloat())
            setDrawCircleHole(true)
            setValueTextColor(Color.WHITE)
            setLineWidth(DensityUtil.dip2px(this@LearningSummaryNewActivity, 0.7f).toFloat())
            setValueTextSize(10f)
            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(this@LearningSummaryNewActivity,
                R.drawable.chart_vertical_gradient_white)
            setFormLineWidth(1f)
            setFormSize(15f)
            // Horizontal bezier smooths the line between daily points without changing the values.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            // Point labels show whole minutes via MinuteValueFormatter.
            valueFormatter = MinuteValueFormatter()
        }

        val lineData = LineData(lineDataSet)
        binding.lineChart.data = lineData
    }

    override fun initRecyclerView() {
    }

    override fun setListener() {
        binding.swipeRefreshLayout.apply {
            setup()
            setOnRefreshListener { onRefresh() }
        }
        binding.actionbarTransparent.back.setOnClickListener { onBackClicked(it) }
        binding.imgSort.setOnClickListener { onFilterToggle(it) }

        // Switching tabs swaps which chip row and sort icon are visible; the pager pages
        // themselves are driven by setViewPager in initView.
        binding.xTabLayout.setTabSelectedListener(TabSwitchListener(binding))

        binding.columnCourse.setOnClickListener { onCourseTabClick(binding, it) }
        binding.liveCourse.setOnClickListener { onLiveTabClick(binding, it) }
        binding.faceCourse.setOnClickListener { onFaceTabClick(binding, it) }

        binding.learnColumnCourse.setOnClickListener { onLearnCourseTabClick(binding, it) }
        binding.learnLiveCourse.setOnClickListener { onLearnLiveTabClick(binding, it) }
    }

    private fun onRefresh() {
        startLoadData()
    }

    private fun onBackClicked(view: View) {
        this@LearningSummaryNewActivity.finish()
    }

    private fun onFilterToggle(view: View) {
        // Trace: null gives 2, then 2 gives 1, then 1 gives 2 again, so the first tap always
        // selects 2.
        filterType = when {
            filterType != null && filterType != 1 -> 1
            else -> 2
        }
        // Only the learning list is sorted; the purchased list has no sort control.
        learningFragment.changeSortType(filterType)
    }

    /**
     * The three purchased-course chips send 0, 4 and 1 to the purchased fragment, and the two
     * learning chips send 0 and 4 to the learning fragment.
     */
    private fun onCourseTabClick(binding: ActivityLearnSummaryNewBinding, view: View) {
        highlightCourseTab(binding, binding.columnCourse)
        purchasedFragment.filterByCategory(0)
    }

    private fun onLiveTabClick(binding: ActivityLearnSummaryNewBinding, view: View) {
        highlightCourseTab(binding, binding.liveCourse)
        purchasedFragment.filterByCategory(4)
    }

    private fun onFaceTabClick(binding: ActivityLearnSummaryNewBinding, view: View) {
        highlightCourseTab(binding, binding.faceCourse)
        purchasedFragment.filterByCategory(1)
    }

    private fun onLearnCourseTabClick(binding: ActivityLearnSummaryNewBinding, view: View) {
        highlightLearnTab(binding, binding.learnColumnCourse)
        learningFragment.filterByCategory(0)
    }

    private fun onLearnLiveTabClick(binding: ActivityLearnSummaryNewBinding, view: View) {
        highlightLearnTab(binding, binding.learnLiveCourse)
        learningFragment.filterByCategory(4)
    }

    /**
     * Resets both learning chips to gray, then marks the tapped one blue, so exactly one chip in
     * the row stays highlighted.
     */
    private fun highlightLearnTab(binding: ActivityLearnSummaryNewBinding, view: TextView) {
        binding.learnColumnCourse.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.gray))
        }
        binding.learnLiveCourse.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.gray))
        }
        view.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_light_blue)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.main_blue))
        }
    }


    /**
     * Same reset-then-highlight pattern over the three purchased-course chips.
     */
    private fun highlightCourseTab(binding: ActivityLearnSummaryNewBinding, view: TextView) {
        binding.columnCourse.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.gray))
        }
        binding.liveCourse.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.gray))
        }
        binding.faceCourse.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.gray))
        }

        view.apply {
            setBackgroundResource(R.drawable.shape_item_flowlayout_light_blue)
            setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.main_blue))
        }
    }

    /**
     * Drives the swipe-refresh spinner, so the same spinner serves the pull gesture and any load
     * that passes true here.
     */
    override fun showLoadingIndicator(active: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = active
    }

    /**
     * Two separate requests whose results arrive independently in learnInAWeekData and
     * myCourseStatistics, so either part of the screen can update first.
     */
    override fun startLoadData() {
        presenter.loadLearnInAWeek()
        presenter.loadCourseStatistics()
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(this, errorDesc)
    }

    override fun initWebView() {
    }

    override fun initView() {
        binding.actionbarTransparent.run {
            actionBar.setBackgroundColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.main_blue))
            txtTitle.visibility = View.VISIBLE
            txtTitle.setTextColor(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.white))
            txtTitle.text = "课程学习"
            back.setColorFilter(ContextCompat.getColor(this@LearningSummaryNewActivity, R.color.white))
        }

        val fragments = arrayListOf(learningFragment, purchasedFragment)
        binding.viewPager.adapter = pagerAdapter
        // Titles are attached to the pager before the fragment list is supplied; both lists share
        // the same order.
        binding.xTabLayout.setViewPager(binding.viewPager, tabTitles)
        pagerAdapter.updateFragments(fragments)
    }

    override fun learningCourse(courses: List<MyLearningCourseInfo>?, continueId: Int?) {
    }

    override fun learnInAWeekData(data: LearnInAWeekList) {
        // A null list leaves the previous chart as it was, while the total text below is still
        // updated.
        data.list?.let { setupChart(it) }
        // Appends the minute unit with its own color after the number, here a translucent white on
        // the blue header.
        binding.learnDuration.text = coloredUnitText(data.total.toString(), "分钟", "#CCffffff")
    }

    override fun myCourseStatistics(courseStatistic: MyCourseStatisticResponse) {
        // A null statistic field sets that TextView's text to null, which shows it as empty
        // instead of keeping the old value.
        binding.txtTotalDuration.text = courseStatistic.totalLearnTime?.toString()?.let { coloredUnitText(it, "分钟", "#679FF5") }
        binding.txtCourseCount.text = courseStatistic.totalCourse?.toString()?.let { coloredUnitText(it, "节", "#999999") }
        binding.txtTotalDay.text = courseStatistic.learnDays?.toString()?.let { coloredUnitText(it, "天", "#999999") }
        binding.txtToday.text = courseStatistic.todayLearnTime?.toString()?.let { coloredUnitText(it, "分钟", "#999999") }
    }

    override fun myPaidCourse(courses: List<MyPaidCourseInfo>?) {
        this.paidCourses = courses
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LearningSummaryNewActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    /**
     * Holds the binding instead of the activity, and toggles the learning and purchased chip rows
     * by tab position; positions other than 0 and 1 change nothing.
     */
    private class TabSwitchListener(
        private val binding: ActivityLearnSummaryNewBinding,
    ) : OnTabSelectedListener {


        override fun onTabSelected(view: View?, position: Int) {
            when (position) {
                0 -> {
                    binding.lyLearn.visibility = View.VISIBLE
                    binding.imgSort.visibility = View.VISIBLE
                    binding.lyPaid.visibility = View.GONE
                }

                1 -> {
                    binding.lyPaid.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the icon's space, so the header layout does
                    // not shift between tabs.
                    binding.imgSort.visibility = View.INVISIBLE
                    binding.lyLearn.visibility = View.GONE
                }
            }
        }

        override fun onTabUnselected(view: View?, position: Int) {
        }
    }

    /**
     * toInt truncates toward zero, so a point at 12.7 is labeled "12分".
     */
    private class MinuteValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = "${value.toInt()}分"
    }

    private class DateAxisFormatter(
        private val list: List<LearnInAWeekData>,
    ) : ValueFormatter() {
        /**
         * Example with seven days: value 6 is the last index and shows 今天, while value 2 shows
         * list[2].strLearnDate, or "-" when that date is null.
         */
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index == list.size - 1) "今天" else list[index].strLearnDate ?: "-"
        }
    }
}
