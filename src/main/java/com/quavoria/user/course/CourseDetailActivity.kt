/*
 * Shows one course's classroom details. The course UUID comes from the launching intent, and
 * loadCourseDetail fetches the classroom record. bindClassroom fills the header from that record,
 * and a sign-in flag triggers a follow-up account check through checkUserStatus. Three tab
 * fragments share one container, and each tab change passes the last response to its fragment as
 * JSON or passes the UUID. The stored response, inputShown and UserSessionCache.legalUserInfo
 * together decide whether the profile prompt, its divider or the comment input bar is visible.
 * EventBus registration in onCreate is paired with unregistering in onDestroy.
 */
package com.quavoria.user.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.binding.CourseDetailActivityBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CourseClassroomResponse
import com.quavoria.network.data.CourseDetailResponse
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import ui.statusbar.StatusBarUtils as StatusBarUtil
import com.quavoria.widget.DebouncedClickListener
import com.google.android.material.tabs.TabLayout
import extension.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

class CourseDetailActivity : BaseActivity() {

    private lateinit var binding: CourseDetailActivityBinding
    /**
     * Holds the in-flight detail request, so a refresh can cancel the previous one and onDestroy
     * can drop it before it touches the views.
     */
    private var subscription: Subscription? = null
    /**
     * Same role for the account check started by checkUserStatus.
     */
    private var checkSubscription: Subscription? = null

    private var webHeight: Int = 0
    /**
     * Written by showInput and read by profileLayout. When this is true on the comment tab, the
     * input bar replaces the profile prompt.
     */
    private var inputShown = false

    private lateinit var courseUUID: String
    /**
     * The last successful response, which stays null until the first load succeeds. It is
     * re-serialized for fragments on every tab change and read by profileLayout.
     */
    private var classroomResponse: CourseClassroomResponse? = null

    private val statusBarHeight: Int by lazy { KeyboardUtils.getStatusBarHeight(this) }
    /**
     * Each fragment is created once on first use and reused afterwards, so every tab switch
     * re-attaches the same instance with fresh arguments.
     */
    val courseIntroduceFragment: CourseIntroduceFragment by lazy { CourseIntroduceFragment() }
    val courseDataFragment: CourseDataFragment by lazy { CourseDataFragment() }
    val courseCommentFragment: CourseCommentFragment by lazy { CourseCommentFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, which is still sent to the detail request
        // unchanged.
        courseUUID = intent?.getStringExtra("UUID").orEmpty()
        // Registration needs the @Subscribe method webViewHeight declared below.
        EventBus.getDefault().register(this)
        initView()
        setListener()
        // Listeners are installed before the first load, so the refresh spinner and tab callbacks
        // are in place when the response arrives.
        loadCourseDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both requests here keeps late callbacks from writing to the views of a
        // destroyed screen.
        subscription?.unsubscribe()
        checkSubscription?.unsubscribe()
        EventBus.getDefault().unregister(this)
        courseCommentFragment.registerEventBus()
    }

    private fun initView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.course_detail_bg))
        binding.actionBar.container.setBackgroundColor(ContextCompat.getColor(this, R.color.course_detail_bg))
        binding.actionBar.courseTitleText.text = "课程详情"
    }

    private fun bindCourseDetail(it: CourseDetailResponse?) {
        // Fills the header from a course-detail response and does nothing when given null.
        it?.let { detailResponse ->
            Glide.with(this)
                .load(detailResponse.url)
                .placeholder(R.drawable.placeholder_course)
                .transform(RoundedCorners(DensityUtil.dip2px(this, 4F)))
                .into(binding.img)
            binding.courseTitleDetail.text = detailResponse.courseName
            binding.courseDate.text = "${detailResponse.startTime} 至 ${detailResponse.endTime}"
            // Statuses 1, 2 and 3 map to not-started, started and ended. Any other value leaves
            // the label and background from the previous bind.
            when (detailResponse.status) {
                1 -> {
                    binding.courseState.text = "未开始"
                    binding.courseState.background =
                        ContextCompat.getDrawable(this, R.drawable.shape_login_gray_unstart)
                }
                2 -> {
                    binding.courseState.text = "已开始"
                    binding.courseState.background =
                        ContextCompat.getDrawable(this, R.drawable.shape_login_green_pressed)
                }
                3 -> {
                    binding.courseState.text = "已结束"
                    binding.courseState.background =
                        ContextCompat.getDrawable(this, R.drawable.shape_login_gray_unable)
                }
            }
            // The sign-in badge shows only when rSignStatus is 1, and the seat row is updated only
            // in that case.
            if (detailResponse.rSignStatus == 1) {
                binding.imgSignIn.visibility = View.VISIBLE
                if (!detailResponse.seat.isNullOrBlank()) {
                    binding.seatLayout.visibility = View.VISIBLE
                    binding.seatNum.text = "您的座位信息：${detailResponse.seat}"
                } else {
                    binding.seatLayout.visibility = View.GONE
                }
            } else {
                binding.imgSignIn.visibility = View.GONE
            }
        }
    }

    private fun loadCourseDetail() {
        val client = RestClient.get()
        val observable = client.courseFaceSignDetail(courseUUID)
        // Cancelling the earlier request first keeps two pull-to-refreshes from both binding
        // results out of order.
        subscription?.unsubscribe()
        subscription = observable.subscribe({
            // The spinner is stopped on both the success path and the error path.
            binding.swipeRefreshLayout?.isRefreshing = false
            if (it != null) {
                classroomResponse = it
                bindClassroom(it)
                // Only signed-in classrooms need the account check that can reveal the profile
                // prompt.
                if (it.sign == true) {
                    checkUserStatus()
                }
                // The introduction fragment is rebuilt only while tab 0 is selected, so a refresh
                // on the comment or data tab does not swap the visible fragment.
                if ((binding.tabLayout?.selectedTabPosition ?: 0) == 0) {
                    val bundle = Bundle()
                    bundle.putString("introduce", Gson().toJson(it))
                    addFragment(courseIntroduceFragment, bundle)
                }
            }
        }, {
            binding.swipeRefreshLayout?.isRefreshing = false
            // Server errors show their own message, and any other failure shows a generic retry
            // message.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.context, it.msg)
            } else {
                FixedToastUtils.show(App.context, "请求错误请重试")
            }
            it.printStackTrace()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindClassroom(it: CourseClassroomResponse?) {
        // Null times print as a dash. For example, start "09:00" with a null end yields "09:00 至
        // -".
        it?.let { detailResponse ->
            Glide.with(this)
                .load(detailResponse.classroomPhoto)
                .placeholder(R.drawable.placeholder_course)
                .transform(RoundedCorners(DensityUtil.dip2px(this, 4F)))
                .into(binding.img)
            binding.courseTitleDetail.text = detailResponse.courseName
            binding.courseDate.text = "${detailResponse.startTime ?: "-"} 至 ${detailResponse.endTime ?: "-"}"

            // A null or false sign hides the badge, and the seat row then keeps whatever
            // visibility it had before.
            if (detailResponse.sign == true) {
                binding.imgSignIn.visibility = View.VISIBLE
                if (!detailResponse.seat.isNullOrBlank()) {
                    binding.seatLayout.visibility = View.VISIBLE
                    binding.seatNum.text = "您的座位信息：${detailResponse.seat}"
                } else {
                    binding.seatLayout.visibility = View.GONE
                }
            } else {
                binding.imgSignIn.visibility = View.GONE
            }

            when (detailResponse.status) {
                1 -> {
                    binding.courseState.text = "未开始"
                    binding.courseState.background =
                        ContextCompat.getDrawable(this, R.drawable.shape_login_gray_unstart)
                }
                2 -> {
                    binding.courseState.text = "已开始"
                    binding.courseState.background =
                        ContextCompat.getDrawable(this, R.drawable.shape_login_green_pressed)
                }
                3 -> {
                    binding.courseState.text = "已结束"
                    binding.courseState.background =
                        ContextCompat.getDrawable(this, R.drawable.shape_login_gray_unable)
                }
            }
        }
    }

    private fun setListener() {
        // Run once up front so the prompt starts hidden, because there is no response or account
        // info yet.
        profileLayout()
        binding.actionBar.backIcon.setOnClickListener { finish() }
        binding.preProfile.setOnClickListener {
            // The review page address is the configured H5 base URL with "/examine" appended.
            val url = "${getString(R.string.kw_h5_base_url)}/examine"
            QuavoRiaActivityWebActivity.startCooperated(this, url)
        }
        binding.swipeRefreshLayout?.let {
            it.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(this, R.color.main_item)
            )
            it.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
            // A refresh always reloads the header, and it reloads comments as well when the
            // comment tab is open.
            it.setOnRefreshListener {
                loadCourseDetail()
                if ((binding.tabLayout?.selectedTabPosition ?: 0) == 1) {
                    courseCommentFragment.refreshComments()
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val bundle = Bundle()
                // The prompt visibility is recomputed on every tab change before the new fragment
                // is shown.
                profileLayout()
                when (tab?.position) {
                    0 -> {
                        // Before the first successful load, classroomResponse is null and Gson
                        // serializes it as the string "null".
                        bundle.putString("introduce", Gson().toJson(classroomResponse))
                        addFragment(courseIntroduceFragment, bundle)
                    }
                    1 -> {
                        // The comment tab always hides the prompt, overriding what profileLayout
                        // just decided.
                        binding.profileLayout.visibility = View.GONE
                        binding.line.visibility = View.GONE
                        bundle.putString("UUID", courseUUID)
                        addFragment(courseCommentFragment, bundle)
                    }
                    2 -> {
                        bundle.putString("data", Gson().toJson(classroomResponse))
                        addFragment(courseDataFragment, bundle)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (binding.tabLayout.selectedTabPosition == 1) {
                    courseCommentFragment.onLoadMore()
                }
            }
        })
        // The rounding radius of 100 is in pixels, not dp like the header images.
        Glide.with(this).load(UserSessionCache.loginUserInfo?.avatarUrl)
            .placeholder(R.drawable.icon_my_avatar_default)
            .transform(RoundedCorners(100))
            .into(binding.avatar)
        binding.txtComment.setOnClickListener {
            courseCommentFragment.showCommentDialog()
        }
        // Debounced taps on the action bar return to the top, and fling(0) first halts any fling
        // still in progress.
        binding.actionBar.container.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                binding.nestedScrollView.fling(0)
                binding.nestedScrollView.smoothScrollTo(0, 0)
            }
        })
    }

    private fun checkUserStatus() {
        val loginUserInfo = UserSessionCache.loginUserInfo
        // Without a logged-in user, legalUserInfo is left as it was and no request is made.
        if (loginUserInfo == null) {
            return
        }
        // Clearing this first means profileLayout hides the prompt until the new answer arrives.
        UserSessionCache.legalUserInfo = null
        checkSubscription?.unsubscribe()
        checkSubscription = RestClient.get().checkUserById(loginUserInfo.hanukkahUserId)
            .subscribe({
                if (it?.isSuccess == true) {
                    UserSessionCache.legalUserInfo = it
                    // Only accountType 0 can show the prompt, and only when the comment tab is not
                    // selected.
                    if (UserSessionCache.legalUserInfo?.accountType == 0) {
                        if (binding.tabLayout.selectedTabPosition != 1) {
                            binding.profileLayout.visibility = View.VISIBLE
                            binding.line.visibility = View.VISIBLE
                        } else {
                            binding.profileLayout.visibility = View.GONE
                            binding.line.visibility = View.GONE
                        }
                    } else {
                        binding.profileLayout.visibility = View.GONE
                        binding.line.visibility = View.GONE
                    }
                } else {
                    binding.profileLayout.visibility = View.GONE
                    binding.line.visibility = View.GONE
                }
            }, {
                // On any failure the prompt is hidden, but only the library's own error type is
                // logged.
                binding.profileLayout.visibility = View.GONE
                binding.line.visibility = View.GONE
                if (it is QuavoRiaThrowable) {
                    it.printStackTrace()
                }
            })
    }

    private fun addFragment(fragment: Fragment, bundle: Bundle) {
        // Because replace is used, the container holds one fragment at a time.
        // commitAllowingStateLoss lets a network callback commit even after the state has been
        // saved.
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, fragment).commitAllowingStateLoss()
    }

    /**
     * Input bar on the comment tab when inputShown is true. Otherwise the prompt shows only for
     * accountType 0 with a signed classroom.
     */
    fun profileLayout() {
        if (binding.tabLayout.selectedTabPosition == 1 && inputShown) {
            binding.commentInput.visibility = View.VISIBLE
            binding.profileLayout.visibility = View.GONE
            binding.line.visibility = View.GONE
        } else {
            binding.commentInput.visibility = View.GONE
            if (UserSessionCache.legalUserInfo?.accountType == 0
                && classroomResponse?.sign == true) {
                binding.profileLayout.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
            } else {
                binding.profileLayout.visibility = View.GONE
                binding.line.visibility = View.GONE
            }
        }
    }

    /**
     * Closing the input also hides the prompt. It comes back only when profileLayout next runs,
     * for example on a tab change.
     */
    fun showInput(inputShown: Boolean) {
        this.inputShown = inputShown
        if (inputShown) {
            binding.commentInput.visibility = View.VISIBLE
        } else {
            binding.commentInput.visibility = View.GONE
            binding.profileLayout.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewHeight(event: RxBusUpdateResult) {
        // Only events of type WEBVIEW_HEIGHT whose payload is an Int are stored, and every other
        // event is ignored.
        if (event.updateType == "WEBVIEW_HEIGHT" && event.obj is Int) {
            webHeight = event.obj as Int
        }
    }

    companion object {
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("UUID", courseId)
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context such as the
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
