/*
 * Shows a learning summary screen with a line chart of a week's study minutes, four statistic
 * totals, and a list that switches between learning courses and paid courses. onCreate inflates
 * the binding, sets up the views, and calls startLoadData, which asks the presenter for four data
 * sets. The MyCourseView callbacks take the results and fill the chart, the text fields and the
 * adapters. Swipe-to-refresh runs the same four loads again, and the loading flag drives the
 * refresh spinner. The learning list's sort code is kept in sortType, which both the sort icon and
 * the sort toggle read.
 */
package college.my.private_

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import contract.MyCourseContract
import app.binding.LearnSummaryBinding
import extension.unitText as convertToSpanned
import extension.applyDefaultColors as setSwipeRefreshStyle

class LearningSummaryActivity : BaseActivity(),
                                PageView,
                                MyCourseContract.MyCourseView {

    /**
     * Created on first use, in startLoadData, with this activity passed in as the view.
     */
    private val presenter: MyCourseContract.Presenter by lazy {
        MyCoursePresenter(this)
    }
    /**
     * Cached so the paid tab can refill its adapter without a new request. It may hold null
     * because myPaidCourse stores whatever it gets, so readers fall back to an empty list.
     */
    private var paidCourses: List<MyPaidCourseInfo>? = emptyList()
    /**
     * Only replaced with non-null lists, in learningCourse.
     */
    private var learningCourses: List<MyLearningCourseInfo>? = emptyList()

    private lateinit var binding: LearnSummaryBinding

    private val learningAdapter: MyLearningCourseAdapter by lazy {
        MyLearningCourseAdapter(this)
    }
    private val paidAdapter: MyPaidCourseAdapter by lazy {
        MyPaidCourseAdapter(this)
    }

    /**
     * Last sort code reported by learningCourse. Codes 1 and 3 count as descending and anything
     * else as ascending. It starts at 0, so the first sort click requests 3.
     */
    private var sortType: Int? = 0

    /**
     * Turns an x value into a day label by index. With 7 items, value 6.0 gives "今天" and value 2.0
     * gives items[2].strLearnDate, or "-" when that is null.
     */
    class DateLabelFormatter(val items: List<LearnInAWeekData>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val position = value.toInt()
            return when (position) {
                items.size - 1 -> "今天"
                else -> items[position].strLearnDate ?: "-"
            }
        }
    }


    /**
     * Drops the fraction and adds the minutes unit, so 12.7 becomes "12分".
     */
    class ValueLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString() + "分"
        }
    }

    /**
     * The x axis starts at 0 with granularity 1, so each label sits on one entry index. Both y
     * axes are hidden but still start at 0, which keeps the line on a zero baseline.
     */
    private fun configureAxes(chart: List<LearnInAWeekData>) {
        val xAxis = binding.lineChart.xAxis
        val yAxisLeft = binding.lineChart.axisLeft
        val yAxisRight = binding.lineChart.axisRight

        //X轴
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAxisMinimum(0f)
        xAxis.setGranularity(1f)
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.main_blue))
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.white))
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawLabels(true)
        yAxisLeft.setAxisMinimum(0f)
        yAxisRight.setAxisMinimum(0f)
        xAxis.setDrawGridLines(false)
        yAxisRight.setDrawGridLines(false)
        yAxisLeft.setDrawGridLines(false)
        yAxisRight.isEnabled = false
        yAxisLeft.isEnabled = false

        // Uses the same list that populateChart turned into entries, so label indexes match point
        // indexes.
        xAxis.valueFormatter = DateLabelFormatter(chart)
    }

    /**
     * Sets the chart up for display only, with touch, drag, description and legend turned off. It
     * then builds the entries, applies the data set, and configures the axes.
     */
    private fun populateChart(chartData: List<LearnInAWeekData>) {
        val chart = binding.lineChart

        chart.setDrawGridBackground(false) // 是否显示表格颜色
        chart.setDrawBorders(false) // 是否显示表格边框
        chart.setTouchEnabled(false)// 设置是否可以触使, 缩放平移等操作

        chart.setDragEnabled(false) // 设置是否可以拖拽
        chart.animateX(2500)
        chart.animateY(1500)
        val description = chart.description
        description.isEnabled = false
        val l = chart.legend
        l.isEnabled = false

        // Each day becomes Entry(index, minutes). For example, the third day with 45 minutes
        // becomes (2, 45).
        val values = ArrayList<Entry>()

        //准备数据
        chartData.forEachIndexed { index, data ->
            values.add(Entry(index.toFloat(), data.minutes.toFloat()))
        }

        applyDataSet(values)

        //坐标轴格式设置
        configureAxes(chartData)
    }

    /**
     * Replaces the chart's data with one unlabeled data set. Circle and line sizes are given in dp
     * and converted to pixels through DensityUtil. The line is smoothed with horizontal bezier and
     * filled with a gradient drawable.
     */
    private fun applyDataSet(values: ArrayList<Entry>) {
        val dataSet: LineDataSet
        // create a dataset and style it
        dataSet = LineDataSet(values, "")
        dataSet.setCircleColor(Color.WHITE)
        dataSet.setCircleHoleColor(Color.WHITE)
        dataSet.setCircleRadius(DensityUtil.dip2px(this, 1f).toFloat())
        dataSet.setColor(ContextCompat.getColor(this, R.color.main_blue))
        dataSet.setCircleHoleRadius(DensityUtil.dip2px(this, 0.7f).toFloat())
        dataSet.setDrawCircleHole(true)
        dataSet.setValueTextColor(Color.WHITE)
        dataSet.setLineWidth(DensityUtil.dip2px(this, 0.7f).toFloat())
        dataSet.setValueTextSize(10f)
        dataSet.setDrawFilled(true)
        dataSet.fillDrawable = ContextCompat.getDrawable(this, R.drawable.chart_vertical_gradient_white) //折线的填充属性
        dataSet.setFormLineWidth(1f)
        dataSet.setFormSize(15f)
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.valueFormatter = ValueLabelFormatter()
        val lineData = LineData(dataSet)
        binding.lineChart.data = lineData
    }

    /**
     * Each field is formatted with its unit only when it is non-null. A null field makes let
     * return null, which clears that TextView.
     */
    override fun myCourseStatistics(courseStatistic: MyCourseStatisticResponse) {
        binding.txtTotalDuration.text = courseStatistic.totalLearnTime?.let {
            convertToSpanned(
                    it.toString(),
                    "分钟",
                    "#679FF5"
            )
        }
        binding.txtCourseCount.text =
                courseStatistic.totalCourse?.let {
                    convertToSpanned(it.toString(),
                            "节",
                            "#999999")
                }

        binding.txtTotalDay.text =
                courseStatistic.learnDays?.let {
                    convertToSpanned((it.toString()),
                            "天",
                            "#999999")
                }

        binding.txtToday.text =
                courseStatistic.todayLearnTime?.let {
                    convertToSpanned(it.toString(),
                            "分钟",
                            "#999999")
                }
    }

    /**
     * Only stored here. The paid adapter receives this list in the paid tab's click listener.
     */
    override fun myPaidCourse(courses: List<MyPaidCourseInfo>?) {
        paidCourses = courses
    }

    /**
     * A null list is ignored completely, so the previous list, sort code and icon stay as they
     * were. A non-null list updates learningAdapter whichever tab is showing.
     */
    override fun learningCourse(courses: List<MyLearningCourseInfo>?, sortType: Int?) {
        if (courses != null) {
            learningCourses = courses
            learningAdapter.updateData(courses)

            this.sortType = sortType
            if (sortType == 3 || sortType == 1) {
                binding.sortImage.setImageResource(R.drawable.icon_audio_sort_desc)
            } else {
                binding.sortImage.setImageResource(R.drawable.icon_audio_sort_asc)
            }
        }
    }

    /**
     * The chart is rebuilt only when the list is non-null. The total text is set in every case.
     */
    override fun learnInAWeekData(dataList: LearnInAWeekList) {
        dataList.list?.let {
            populateChart(it)
        }

        binding.learnDuration.text = convertToSpanned(
                dataList.total.toString(),
                unit = "分钟",
                color = "#CCffffff"
        )
    }

    /**
     * The binding must be inflated and set as content before the init calls, because every one of
     * them reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearnSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarStyle(true, R.color.main_blue)
        initView()
        initRecyclerView()
        setListener()
        startLoadData()
    }

    override fun initWebView() {
    }

    override fun initView() {
        binding.layoutActionbarTransparent.apply {
            actionBar.setBackgroundColor(ContextCompat.getColor(this@LearningSummaryActivity, R.color.main_blue))
            txtTitle.apply {
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(this@LearningSummaryActivity, R.color.white))
                text = "课程学习"
            }
            back.setColorFilter(ContextCompat.getColor(this@LearningSummaryActivity, R.color.white))
        }
    }

    /**
     * Learning courses are the default tab.
     */
    override fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LearningSummaryActivity)
            setHasFixedSize(true)
            adapter = learningAdapter
        }
    }

    override fun setListener() {
        // Pulling to refresh repeats the full initial load.
        binding.swipeRefreshLayout.apply {
            setSwipeRefreshStyle()
            setOnRefreshListener { reloadData() }
        }

        binding.layoutActionbarTransparent.back.setOnClickListener { onBackClick(it) }

        // Tab switches attach an adapter and refill it from the cached list. The sort icon is
        // shown only on the learning tab.
        binding.txtMyLearning.setOnClickListener {
            binding.sortImage.visibility = View.VISIBLE
            binding.txtMyLearning.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            binding.txtMyPaidCourse.setTextColor(ContextCompat.getColor(this, R.color.gray_normal))
            binding.recyclerView.adapter = learningAdapter
            learningAdapter.updateData(learningCourses ?: emptyList())
        }

        binding.txtMyPaidCourse.setOnClickListener {
            binding.sortImage.visibility = View.GONE
            binding.txtMyLearning.setTextColor(ContextCompat.getColor(this, R.color.gray_normal))
            binding.txtMyPaidCourse.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            binding.recyclerView.adapter = paidAdapter
            paidAdapter.updateData(paidCourses ?: emptyList())
        }

        binding.sortImage.setOnClickListener { onSortClick(it) }
    }

    /**
     * Four independent requests. The learning list is requested with sort code 1, which shows the
     * descending icon once it comes back.
     */
    override fun startLoadData() {
        presenter.loadLearnInAWeek()
        presenter.loadLearningCourse(1)
        presenter.loadPaidCourses()
        presenter.loadCourseStatistics()
    }

    /**
     * The spinner's state follows the presenter's loading flag.
     */
    override fun showLoadingIndicator(isLoading: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isLoading
    }

    /**
     * 显示错误信息
     */
    override fun showError(errorDesc: String) {
        FixedToastUtils.show(this, errorDesc)
    }

    /**
     * Requests sort code 1 again, so a sort order chosen with the toggle is replaced once the
     * response arrives.
     */
    private fun reloadData() {
        startLoadData()
    }

    //#region 交互

    /**
     * 返回按钮点击
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 排序点击
     */
    private fun onSortClick(it: View) {
        // Toggles between two codes. From 0 or 2 it requests 3, and from 1 or 3 it requests 2. For
        // example, 0 → 3 → 2 → 3, with sortType updated only when learningCourse reports back.
        if (sortType != 3 && sortType != 1) {
            presenter.loadLearningCourse(3)
        } else {
            presenter.loadLearningCourse(2)
        }
    }

    //#endregion

    companion object {
        /**
         * Opens this screen from any Context without extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LearningSummaryActivity::class.java))
        }
    }
}
