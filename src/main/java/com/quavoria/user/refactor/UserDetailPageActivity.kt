/*
 * Shows a user's profile page: a header filled from the user-detail response, a follow toggle for
 * author accounts, and three tabbed fragments in a pager. onCreate reads the user id, wires
 * listeners and builds the tabs. Each onResume starts two requests; when the detail response
 * arrives it is cached, isSelf is computed, and bindUserInfo fills the views. bindUserInfo seeds
 * followed and followCount, which the follow callbacks then change locally without refetching. The
 * fragments report counts back through UserPageCountListener, and scrolling fades the action bar
 * in from transparent to opaque white.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.UserInfoDetailBinding as UserDetailBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthenticationCenterInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UserPageDetailInfo
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import extension.unitText as colorHtml
import extension.formatOneDecimal
import rx.Subscription

class UserDetailPageActivity : BaseActivity(), UserPageCountListener {

    /**
     * Read from the "user_id" extra; while null, loadUserInfo and the other-user branch of
     * onAuthClick return early.
     */
    private var userId: String? = null
    private var lawyerCode: String? = null
    /**
     * True when the loaded detail's userId equals the logged-in user's id; it shows the edit
     * button, hides the follow button and makes the profile check open the card page.
     */
    private var isSelf = false
    private var authCenterInfo: AuthenticationCenterInfo? = null

    /**
     * Indexes 0 to 2 follow the fragment order in initAdapter; the count callbacks overwrite
     * entries 1 and 2 by index, so initAdapter must fill the list first.
     */
    private val tabTitles = arrayListOf<String>()
    private val fragmentAdapter: UserPageTabAdapter by lazy {
        UserPageTabAdapter(supportFragmentManager)
    }

    private val messageFragment by lazy {
        UserPageMessageFragment()
    }

    private val articleFragment by lazy {
        UserPageArticleFragment()
    }

    private val courseFragment by lazy {
        UserPageCourseFragment()
    }

    /**
     * Seeded from the server in bindUserInfo, then changed by one in the follow callbacks so the
     * shown count follows the toggle.
     */
    private var followCount = 0
    private var followed = false
    /**
     * Kept so onPause can cancel these two requests; a new pair is assigned on every onResume.
     */
    private var statusSubscription: Subscription? = null
    private var detailSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before setListener and initAdapter, which both read it.
        binding = UserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra("user_id")
        setListener()
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        tabTitles.clear()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here means a response that arrives while paused never binds; the follow and
        // code requests are not stored, so they are not cancelled.
        statusSubscription?.unsubscribe()
        detailSubscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the header when the user returns, for example from
        // EditInfoActivity.
        loadUserInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(info: UserPageDetailInfo?) {
        // A null detail leaves every view, and the follow state, as they were.
        if (info == null) {
            return
        }
        binding.titleName.paint.isFakeBoldText = true
        binding.titleName.text = info.name ?: "示例用户"
        binding.userName.text = info.name ?: "示例用户"
        Glide.with(this@UserDetailPageActivity)
            .load(info.photo)
            .placeholder(R.drawable.default_profile_avatar)
            .into(binding.userAvatar)
        // Missing parts become empty, so province "A" with a null city shows "A".
        binding.userAddress.text =
            "${info.provinceName ?: ""}${info.cityName ?: ""}"
        binding.userCompany.text =
            if (info.company != null && !info.company.equals("")) info.company else ""
        binding.userComeDay.text =
            if (info.registerDays > 0) "来示例${info.registerDays}天" else ""
        // A null introduce changes nothing, so the description keeps its layout visibility or
        // earlier text.
        info.introduce?.let {
            binding.userDes.visibility = View.VISIBLE
            binding.userDes.text = it
        }
        // Only status 3 shows the identity badge and the profile-check button; any other value
        // hides both.
        if (info.authorizationStatus == 3) {
            binding.userIdentity?.visibility = View.VISIBLE
            binding.checkProfile.visibility = View.VISIBLE
            binding.userIdentity?.setImageResource(R.drawable.icon_new_user_detail_lawyer)
        } else {
            binding.userIdentity?.visibility = View.GONE
            binding.checkProfile.visibility = View.GONE
        }
        // Author type 2 shows the follow button and counts; otherwise the count row is INVISIBLE,
        // so it keeps its space while the follow views are GONE.
        if (info.authorType == 2) {
            binding.authorFollowLy.visibility = View.VISIBLE
            binding.imgAuthor.visibility = View.VISIBLE
            binding.countLy.visibility = View.VISIBLE
            followCount = info.followNum
            binding.userFollowCount.text = colorHtml(formatCount(info.followNum), "  关注", "#999999")
            binding.userFavCount.text = colorHtml(formatCount(info.favoriteNum), "  收藏", "#999999")
            followed = info.followed
            if (info.followed) {
                binding.followImgState.setImageResource(R.drawable.icon_article_unfollow_author_svg)
                binding.authorFollowLy.setBackgroundResource(R.drawable.shape_round_btn_green_enable)
                binding.followTxtState.text = "已关注"
            } else {
                binding.followImgState.setImageResource(R.drawable.icon_article_follow_author_svg)
                binding.authorFollowLy.setBackgroundResource(R.drawable.shape_round_btn_green)
                binding.followTxtState.text = "关注"
            }
            // The listener is set again on each bind, so it captures the latest info.
            binding.authorFollowLy.setOnClickListener { onFollowClick(info) }
        } else {
            binding.authorFollowLy.visibility = View.GONE
            binding.imgAuthor.visibility = View.GONE
            binding.countLy.visibility = View.INVISIBLE
        }
        // Checked last, so for the user's own page it overrides the follow button shown above.
        if (isSelf) {
            binding.editorLy.visibility = View.VISIBLE
            binding.authorFollowLy.visibility = View.GONE
        } else {
            binding.editorLy.visibility = View.GONE
        }
    }

    /**
     * Disabling the button until a callback re-enables it stops a second request during the first;
     * the followed flag decides between follow and unfollow. A null userId returns before the
     * button is disabled.
     */
    private fun onFollowClick(info: UserPageDetailInfo) {
        val userId = info.userId ?: return
        binding.authorFollowLy.isEnabled = false
        if (followed.not()) {
            RestClient.get().userPageFollowAuthor(userId).subscribe({
                onFollowSuccess()
            }, {
                onFollowError(it)
            })
        } else {
            RestClient.get().userPageUnFollowAuthor(userId).subscribe({
                onUnfollowSuccess()
            }, {
                onUnfollowError(it)
            })
        }
    }

    /**
     * Only a QuavoRiaThrowable shows a toast; any other error just re-enables the button.
     */
    private fun onUnfollowError(it: Throwable) {
        binding.authorFollowLy.isEnabled = true
        (it as? QuavoRiaThrowable)?.let { error ->
            FixedToastUtils.show(this@UserDetailPageActivity, error.msg)
        }
    }

    private fun onUnfollowSuccess() {
        binding.authorFollowLy.isEnabled = true
        followed = false
        FixedToastUtils.show(this@UserDetailPageActivity, "取消关注成功")
        binding.authorFollowLy.setBackgroundResource(R.drawable.shape_round_btn_green)
        binding.followImgState.setImageResource(R.drawable.icon_article_follow_author_svg)
        binding.followTxtState.text = "关注"
        // The pre-decrement shows the new count as a plain number without formatCount, so a count
        // of 12000 shows 11999.
        binding.userFollowCount.text = colorHtml("${--followCount}", "关注", "#999999")
    }

    private fun onFollowError(it: Throwable) {
        binding.authorFollowLy.isEnabled = true
        (it as? QuavoRiaThrowable)?.let { error ->
            FixedToastUtils.show(this@UserDetailPageActivity, error.msg)
        }
    }

    private fun onFollowSuccess() {
        followed = true
        binding.authorFollowLy.isEnabled = true
        FixedToastUtils.show(this@UserDetailPageActivity, "关注成功")
        binding.authorFollowLy.setBackgroundResource(R.drawable.shape_round_btn_green_enable)
        binding.followImgState.setImageResource(R.drawable.icon_article_unfollow_author_svg)
        binding.followTxtState.text = "已关注"
        // Pre-increment, so the shown value is the count after following.
        binding.userFollowCount.text = colorHtml("${++followCount}", "关注", "#999999")
    }

    /**
     * The adapter receives the fragments together with userId; offscreenPageLimit 3 keeps all
     * three pages alive.
     */
    private fun initAdapter() {
        tabTitles.add(0, "动态")
        tabTitles.add(1, "文章")
        tabTitles.add(2, "课程")
        val fragmentList = arrayListOf<androidx.fragment.app.Fragment>()
        fragmentList.add(messageFragment)
        fragmentList.add(articleFragment)
        fragmentList.add(courseFragment)
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.offscreenPageLimit = 3
        fragmentAdapter.replaceFragments(fragmentList, userId)
        binding.xTabLayout.setViewPager(binding.viewPager, tabTitles)
    }

    /**
     * Below 10000 the count is shown as is (9999 gives "9999"); exactly 10000 gives "1.0W"; larger
     * counts are divided by 10000 and passed to formatOneDecimal, so 15432 goes through as 1.5432
     * before "W" is added.
     */
    private fun formatCount(count: Int): String {
        if (count < 10000) {
            return count.toString()
        } else if (count == 10000) {
            return "1.0" + "W"
        }
        return formatOneDecimal((count / 10000.toDouble())) + "W"
    }

    /**
     * Asks for a code for the user and opens the examine page with it through App.context; a null
     * or blank code does nothing, and a failure shows a toast.
     */
    private fun fetchCode(userId: String) {
        RestClient.get().getCodeByUserId(userId).subscribe({
            val code = it?.code
            if (code.isNullOrBlank()) {
                return@subscribe
            }
            val codeUrl = "${App.context.getString(R.string.kw_h5_base_url)}/examine"
            QuavoRiaActivityWebActivity.startWithCode(App.context, codeUrl, code)
        }, {
            ignoreCodeError(it)
        })
    }

    private fun loadUserInfo() {
        // The two requests run independently, so authCenterInfo and the header can arrive in
        // either order.
        val userId = this.userId ?: return
        statusSubscription = RestClient.get().lawyerCertificationStatus(userId).subscribe({
            authCenterInfo = it
        }, {
            printError(it)
        })
        detailSubscription = RestClient.get().userDetailInfo4UserPage(userId).subscribe({ it ->
            it?.let {
                UserSessionCache.setUserPageDetail(it)
                // Computed before bindUserInfo because that method reads isSelf for the edit and
                // follow views.
                isSelf = it.userId.equals(UserSessionCache.getLoginUserInfo()?.hanukkahUserId)
                bindUserInfo(it)
            }
        }, { ignoreDetailError(it) })
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

    private fun setListener() {
        // Forwards every vertical scroll of the outer layout to onScrollChanged for the header
        // fade.
        binding.scrollerLayout.setOnVerticalScrollChangeListener { view, scrollY, oldScrollY, oldScrollX ->
            onScrollChanged(view, scrollY, oldScrollY, oldScrollX)
        }
        binding.back.setOnClickListener { onBackClick() }
        binding.editorLy.setOnClickListener { onEditInfoClick() }
        binding.checkProfile.setOnClickListener { onAuthClick() }
    }

    /**
     * The user's own page opens the card page with userId and lawyerCode; for another user it
     * first fetches a code, so a null userId does nothing.
     */
    private fun onAuthClick() {
        if (isSelf) {
            val codeUrl = "${getString(R.string.kw_h5_base_url)}/card"
            QuavoRiaActivityWebActivity.startWithExtras(this@UserDetailPageActivity, codeUrl, userId, lawyerCode)
        } else {
            val userId = this.userId ?: return
            fetchCode(userId)
        }
    }

    private fun ignoreDetailError(it: Throwable) {
        FixedToastUtils.show(this@UserDetailPageActivity, (it as? QuavoRiaThrowable)?.msg ?: "加载失败")
    }

    private fun ignoreCodeError(it: Throwable) {
        FixedToastUtils.show(this@UserDetailPageActivity, (it as? QuavoRiaThrowable)?.msg ?: "获取失败")
    }

    private fun onEditInfoClick() {
        startActivity(Intent(this@UserDetailPageActivity, EditInfoActivity::class.java))
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * With T as 162dp in pixels, scrollY at or below 0 gives a white back icon, a transparent bar
     * and a hidden title. At T/2 the scale is 0.5 and alpha is 127, so the icon is half-opaque
     * black over a half-opaque white bar. Past T everything is opaque and the title shows. Title
     * visibility is not changed in the middle band.
     */
    private fun onScrollChanged(view: View, scrollY: Int, oldScrollY: Int, oldScrollX: Int) {
        if (scrollY <= 0) {
            binding.titleName.visibility = View.GONE
            binding.back.setColorFilter(Color.argb(255, 255, 255, 255))
            binding.actionBarLy.setBackgroundColor(Color.argb(0, 255, 255, 255))
            setStatusBarStyleCustom(false, Color.argb(0, 255, 255, 255))
        } else if (scrollY > 0 && scrollY <= DensityUtil.dip2px(this@UserDetailPageActivity, 162.0f)) {
            val scale = scrollY.toFloat() / DensityUtil.dip2px(this@UserDetailPageActivity, 162.0f)
            val alpha = (255 * scale).toInt()
            binding.back.setColorFilter(Color.argb(alpha, 0, 0, 0))
            binding.actionBarLy.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            setStatusBarStyleCustom(false, Color.argb(alpha, 255, 255, 255))
        } else {
            binding.titleName.visibility = View.VISIBLE
            binding.back.setColorFilter(Color.argb(255, 0, 0, 0))
            binding.actionBarLy.setBackgroundColor(Color.argb(255, 255, 255, 255))
            setStatusBarStyleCustom(false, Color.argb(255, 255, 255, 255))
        }
    }

    /**
     * A null or zero count keeps the plain title; the pager is set again on every call so the tab
     * strip redraws its titles.
     */
    override fun sendArticleCount(any: Int?) {
        if ((any ?: 0) > 0) {
            tabTitles.set(1, "文章 ".plus(any))
        }
        binding.xTabLayout.setViewPager(binding.viewPager, tabTitles)
    }

    override fun sendCourseCount(any: Int?) {
        if ((any ?: 0) > 0) {
            tabTitles.set(2, "课程 ".plus(any))
        }
        binding.xTabLayout.setViewPager(binding.viewPager, tabTitles)
    }

    private lateinit var binding: UserDetailBinding

    companion object {
        /**
         * The extra written here is the one onCreate reads into userId.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, UserDetailPageActivity::class.java)
            intent.putExtra("user_id", userId)
            context.startActivity(intent)
        }
    }
}
