package com.quavoria.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.tabs.TabLayout
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.found.main.FoundMainContract
import com.quavoria.found.main.SubjectListPresenter
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import com.quavoria.tgkw.LegalSystemActivity
import com.quavoria.tgkw.PlatformCommonWebActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideApp
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.ViewFadeAnimation
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.quavoria.victory.article.list.ArticleListContract
import com.quavoria.victory.article.list.ArticleListPresenter
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.HomeObservableScrollView
import com.valranex.ValraNexActivity
import college.LiveAt8Activity
import college.LiveDetailActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import app.binding.HomeFragmentBinding
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

class HomeFragment : BaseFragment(), HomeObservableScrollView.ScrollChangedListener, ArticleListContract.ArticleListView, FoundMainContract.FoundMainView {

    private lateinit var binding: HomeFragmentBinding

    private var mHomeTopLayoutHeight: Int = 0
    private var judgementCountSubscription: Subscription? = null
    private var regulationCountSubscription: Subscription? = null
    private var articleCountSubscription: Subscription? = null
    private var adDataSubscription: Subscription? = null

    private var mJudgementTotalCount: Long = 0L
    private var mJudgementtodayCount: Long = 0L

    private var mRegulationMonthValidCount: Long = 0L
    private var mRegulationTotalCount: Long = 0L

    private var mArticleTotalCount: Long = 0L
    private var mArticleWeekIncreateCount: Long = 0L

    private var unReadView: TextView? = null
    private var unReadSearchView: TextView? = null
    private var mArticleAdapter: ArticleAdapter? = null

    /**
     * The order of these titles must match the positions 0, 1 and 2 handled in onTabSelected.
     */
    private var tabTitles = arrayOf(" 查案例 ", "  查法规  ", " 查资讯 ")
    private var searchType = SearchActivity.TYPE_CASE

    private val platformPresenter: FoundMainContract.FoundMainPresenter by lazy {
        SubjectListPresenter(activity)
    }
    private val articlePresenter: ArticleListContract.ArticleListPresenter by lazy {
        ArticleListPresenter(this)
    }

    private val mRealm: Realm by lazy { Realm.getDefaultInstance() }

    private var labelName =  "无讼"

    private fun getSubjectList() {
        // Loads subjects only for a logged-in user, and only when SubjectDao.hasRealm is false for
        // this Realm.
        if (UserSessionCache.getLoginUserInfo() == null) return
        if (SubjectDao.hasRealm(mRealm)) {
            return
        }
        platformPresenter.loadData()
    }

    private fun getHomeLabel() {
        val observable = RestClient.get().homeLabelConfig()
        observable.subscribe({
            // Only the first label is used. A null list or name leaves labelName at "无讼", which is
            // later passed to LiveAt8Activity.
            binding.homeLabel.setText(it?.get(0)?.name)
            labelName = it?.get(0)?.name ?: "无讼"
        }, {
            it.printStackTrace()
        })
    }

    private fun initArticle() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        val fragmentActivity = activity
        // With no host activity the adapter stays null, and showArticles then does nothing.
        mArticleAdapter = if (fragmentActivity != null) {
            ArticleAdapter(mRealm, fragmentActivity, 0, null)
        } else {
            null
        }
        binding.recyclerView.adapter = mArticleAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun getAdData() {
        val observable = RestClient.get().adData
        adDataSubscription = observable
                .subscribe({
                    // Weight 1 goes to the first ad slot and weight 2 to the second; other weights
                    // are ignored. If two entries share a weight, the later one replaces the
                    // earlier image and click target.
                    it.forEach { it ->
                        when (it.weight) {
                            1 -> {
                                Glide.with(this).load(it.imgUrl)
                                        .placeholder(R.drawable.icon_home_default_ad)
                                        .transform(RoundedCorners(4))
                                        .into(binding.adImg)
                                // `it` here is the ad entry captured from forEach, not the clicked
                                // view. A null type becomes 0, which falls to the default branch
                                // of routeAction.
                                binding.adImg.setOnClickListener {_ ->
                                    routeAction(it.type ?: 0,it.outerUrl ?: "")
                                }
                            }
                            2 -> {
                                Glide.with(this).load(it.imgUrl)
                                        .placeholder(R.drawable.icon_home_default_ad)
                                        .transform(RoundedCorners(4))
                                        .into(binding.adImg2)
                                binding.adImg2.setOnClickListener { _ ->
                                    routeAction(it.type ?: 0,it.outerUrl ?: "")
                                }
                            }
                        }
                    }
                }, { throwable ->
                    if (throwable is QuavoRiaThrowable) {
                        throwable.printStackTrace()
                    }
                })
    }

    private fun onSearchClick() {
        // Any searchType other than the three known ones falls back to judgement search.
        val type: Int =
                if (searchType == SearchActivity.TYPE_CASE) {
                    SearchActivity.TYPE_CASE
                } else if (searchType == SearchActivity.TYPE_REGULATION) {
                    SearchActivity.TYPE_REGULATION
                } else if (searchType == SearchActivity.TYPE_ARTICLE) {
                    SearchActivity.TYPE_ARTICLE
                } else {
                    SearchActivity.TYPE_CASE
                }
        activity?.let {
            SearchActivity.start(it, type)
        }
    }

    private fun initView() {
        activity?.let {
            binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
        }
        // A pull-to-refresh reloads banners, articles and ads only; counts, label and subjects
        // keep their earlier values.
        binding.swipeRefreshLayout.setOnRefreshListener {
            articlePresenter.loadBannerArticles()
            articlePresenter.loadArticles(null, null, null)
            getAdData()
        }

        // Looked up from mRootView rather than binding; if either id is missing, the badge updates
        // are skipped through the null-safe calls.
        unReadView = mRootView?.findViewById<TextView>(R.id.txtUnRead)
        unReadSearchView = mRootView?.findViewById<TextView>(R.id.txtUnReadSearch)

        binding.svContentView.setOnObservableScrollViewScrollChanged(this)
        // measuredHeight is still 0 until the first layout pass, so the read is posted to run
        // after it. Until then mHomeTopLayoutHeight stays 0, and any scroll position counts as
        // past the top block.
        binding.llContentView.post {
            mHomeTopLayoutHeight = binding.llContentView.measuredHeight
        }
        setTabs()
        initArticle()
        getAdData()

        binding.moreArticle.setOnClickListener {
            onArticleEntry()
        }
        binding.moreArticleList.setOnClickListener {
            onArticleEntry()
        }
        binding.txtBottomMore.setOnClickListener {
            onArticleEntry()
        }
        binding.lyLawyerCooperation.setOnClickListener {
            onStudyEntry()
        }
        binding.lyFound.setOnClickListener {
            onNewsEntry()
        }
        binding.layoutIncludeHomeSearch.searchFound.setOnClickListener {
            onNewsEntry()
        }
        binding.layoutIncludeHomeSearch.includeSearch.setOnClickListener {
            onSearchClick()
        }
        binding.lySearch.setOnClickListener {
            onSearchClick()
        }
        binding.lyConsult.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                activity?.let { LiveAt8Activity.Companion.start(it,labelName) }
            }
        })

        binding.lyJudgement.setOnClickListener {
            openNXTSystem()
        }

    }

    private fun openArticle(article: ArticleInfo) {
        activity?.let { ReadArticleDetailActivity.start(it, article.articleId) }
    }

    private fun onArticleEntry() {
        // The "fragment" extra picks which page CommonActivity opens: 2 for articles, 1 for news,
        // 4 for study.
        val intent = Intent(activity, CommonActivity::class.java)
        intent.putExtra("fragment", 2)
        startActivity(intent)
    }

    private fun onNewsEntry() {
        val intent = Intent(activity, CommonActivity::class.java)
        intent.putExtra("fragment", 1)
        startActivity(intent)
    }

    private fun onStudyEntry() {
        val intent = Intent(activity, CommonActivity::class.java)
        intent.putExtra("fragment", 4)
        startActivity(intent)
    }

    private fun setTabs() {
        binding.enhanceTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.getPosition()) {
                    0 -> {
                        searchType = SearchActivity.TYPE_CASE
                        binding.tabIcon.setImageResource(R.drawable.icon_home_judgement_count)
                        binding.txtSearchHint.setText("输入关键词查询案例")
                        binding.txtCount.setText("|  已收录" + mJudgementTotalCount + "篇 | 今日新增" + mJudgementtodayCount + "篇")
                    }
                    1 -> {
                        searchType = SearchActivity.TYPE_REGULATION
                        binding.tabIcon.setImageResource(R.drawable.icon_home_regulation_count)
                        binding.txtSearchHint.setText("输入关键词查询法规")
                        binding.txtCount.setText("|  已收录" + mRegulationTotalCount + "篇 | 本月生效" + mRegulationMonthValidCount + "部")
                    }
                    2 -> {
                        searchType = SearchActivity.TYPE_ARTICLE
                        binding.tabIcon.setImageResource(R.drawable.icon_home_article_count)
                        binding.txtSearchHint.setText("输入关键词查询资讯")
                        binding.txtCount.setText("|  已收录" + mArticleTotalCount + "篇 | 本周新增" + mArticleWeekIncreateCount + "篇")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        for (tabTitle in tabTitles) {
            binding.enhanceTabLayout.addTab(tabTitle)
        }
    }

    // Opens the target of an ad or banner according to its link type
    private fun routeAction(type: Int, url: String) {
        // Types 20, 40, 50, 70, 80, 90 and 100 send a logged-out user to LoginActivity instead.
        // For 40, 70, 80, 90 and 100, `url` is passed on as the target's identifier, not opened as
        // a page. Any unlisted type, including 0, opens `url` in AdWebViewActivity.
        when (type) {
            1 -> activity?.let { PlatformCommonWebActivity.start(it, url) }
            2 -> activity?.let { AdWebViewActivity.start(it, url) }
            10 -> {
                openNXTSystem()
            }
            20 -> {
                if (UserSessionCache.getLoginUserInfo() == null) {
                    activity?.let { LoginActivity.launch(it) }
                } else {
                    val intent = Intent(activity, ValraNexActivity::class.java)
                    startActivity(intent)
                }
            }
            30 -> {
                activity?.let { MatchUrlUtils.matchUrl(it, url) }
            }
            40 -> {
                activity?.let {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        LoginActivity.launch(it)
                    } else {
                        LiveDetailActivity.startSpecialLive(it, url)
                    }
                }
            }
            50 -> {
                if (UserSessionCache.getLoginUserInfo() == null) {
                    activity?.let { LoginActivity.launch(it) }
                } else {
                    activity?.let { PlatformCommonWebActivity.startFastShare(it, url) }
                }
            }
            70 -> {
                activity?.let {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        LoginActivity.launch(it)
                    } else {
                        ValraNexActivity.launch(it, url)
                    }
                }
            }
            80 -> {
                activity?.let {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        LoginActivity.launch(it)
                    } else {
                    CourseColumnDetailActivity.start(it, url)
                    }
                }
            }
            90 -> {
                activity?.let {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        LoginActivity.launch(it)
                    } else {
                        CourseVideoDetailActivity.launch(it, url)
                    }
                }
            }
            100 -> {
                activity?.let {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        LoginActivity.launch(it)
                    } else {
                    CourseFaceDetailActivity.start(it, url)
                    }
                }
            }
            // Does nothing unless the host activity is a MainActivity.
            101 -> {
                try {
                    (activity as? MainActivity)?.changeTabsToStudy()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            else -> activity?.let { AdWebViewActivity.start(it, url) }
        }
    }

    private fun setCountUnRead() {
        if (mRealm.isClosed) {
            return
        }
        val count = SubjectDao.findAllUnReadCount(mRealm)
        if (count > 0) {
            unReadView?.visibility = View.VISIBLE
            unReadSearchView?.visibility = View.VISIBLE
            // The badge is capped: 150 shows "99+", 99 shows "99", and 0 hides both badges.
            if (count > 99) {
                unReadView?.text = "99+"
                unReadSearchView?.text = "99+"
            } else {
                unReadView?.text = count.toString()
                unReadSearchView?.text = count.toString()
            }
        } else {
            unReadView?.visibility = View.GONE
            unReadSearchView?.visibility = View.GONE
        }
        // newMsgImage depends only on the platform unread count, not the overall unread count.
        val platformUnReadCount = SubjectDao.findPlatformUnReadCount(mRealm)
        if (platformUnReadCount > 0) {
            binding.newMsg.visibility = View.VISIBLE
        } else {
            binding.newMsg.visibility = View.GONE
        }
    }

    override fun onObservableScroll(x: Int, y: Int, oldX: Int, oldY: Int) {
        // The floating search bar fades in once the scroll offset reaches the content block's
        // height, and fades out above it. For example, with a height of 600, y = 600 shows it and
        // y = 599 hides it.
        if (y >= mHomeTopLayoutHeight) {
            ViewFadeAnimation.fadeIn(binding.layoutIncludeHomeSearch.layout, 0f, 1f, 200L)
        } else {
            ViewFadeAnimation.fadeOut(binding.layoutIncludeHomeSearch.layout, 1f, 0f, 200L)
        }
    }

    //查询诉系统
    private fun openNXTSystem() {
        // Logged out opens the intro page with type=0. Logged in opens LegalSystemActivity if any
        // of these holds: a legal account exists with accountType other than -1, certificationType
        // is 0, or the authentication state is 3. Otherwise a toast is shown and the page opens
        // with type=1.
        if (UserSessionCache.getLoginUserInfo() == null) {
            activity?.let { AdWebViewActivity.start(it,getString(R.string.kw_h5_base_url) + "/website?type=0") }
        } else {
            if (UserSessionCache.getLegalUserInfo() != null &&
                    UserSessionCache.getLegalUserInfo()?.accountType != -1) {
                startActivity(Intent(activity, LegalSystemActivity::class.java))
            } else if (UserSessionCache.getLoginUserInfo()?.certificationType == 0 ||
                    UserSessionCache.getAuthenticationCenterInfo()?.state == 3) {
                startActivity(Intent(activity, LegalSystemActivity::class.java))
            } else {
                FixedToastUtils.show(App.instance, "您暂未开通此服务")
                activity?.let { AdWebViewActivity.start(it,getString(R.string.kw_h5_base_url) + "/website?type=1") }
            }
        }
    }

    /**
     * initView must run first: it creates the adapter and the unread badge views that showArticles
     * and setCountUnRead write to. searchType is reset to match tab 0, whose count text
     * loadJudgementData fills in.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        EventBus.getDefault().register(this)
        articlePresenter.loadBannerArticles()
        articlePresenter.loadArticles(null, null, null)
        setCountUnRead()
        searchType = SearchActivity.TYPE_CASE
        loadJudgementData()
        loadRegulationData()
        loadArticleData()
        getSubjectList()
        getHomeLabel()
    }

    private fun loadJudgementData() {
        val observable = RestClient.get().getJudgementCount()
        judgementCountSubscription = observable.subscribe({
            mJudgementTotalCount = it.judgementCount.totalCount
            mJudgementtodayCount = it.judgementCount.todayIncrementCount
            binding.txtCount.setText("|  已收录" + mJudgementTotalCount + "篇 | 今日新增" + mJudgementtodayCount + "篇")
        }, {
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }

    private fun loadRegulationData() {
        val observable = RestClient.get().regulationCount
        // Only stores the regulation counts; countText shows them the next time tab 1 is selected.
        regulationCountSubscription = observable.subscribe({
            mRegulationTotalCount = it.totalCount
            mRegulationMonthValidCount = it.monthValidCount
        }, {
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }

    private fun loadArticleData() {
        val observable = RestClient.get().articleCount
        // Only stores the article counts; countText shows them the next time tab 2 is selected.
        articleCountSubscription = observable.subscribe({
            mArticleTotalCount = it.totalCount
            mArticleWeekIncreateCount = it.weekIncrementCount
        }, {
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showLoadingIndicator(isLoading: Boolean) {
        // Both showing and hiding the spinner are delayed by 500 ms, so a load that finishes
        // sooner still shows the spinner for that long.
        binding.swipeRefreshLayout.postDelayed({
            binding.swipeRefreshLayout.isRefreshing = isLoading
        },500)
    }

    /**
     * Subscriptions are cancelled and the presenter destroyed before mRealm is closed, so no
     * callback can reach the adapter or SubjectDao through a closed Realm. super runs last.
     * Done at destroy, not when the view goes: BaseFragment keeps the view and runs afterCreate
     * once, so a view brought back from the back stack still uses all of these.
     */
    override fun onDestroy() {
        articlePresenter.onDestroy()
        articleCountSubscription?.unsubscribe()
        judgementCountSubscription?.unsubscribe()
        regulationCountSubscription?.unsubscribe()
        adDataSubscription?.unsubscribe()
        EventBus.getDefault().unregister(this)
        // Each Realm.getDefaultInstance() has to be paired with a close() on the same thread.
        mRealm.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setCountUnRead()
    }

    /**
     * Delivered on the main thread, because setCountUnRead touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnReadCount(event: RxBusUpdateResult) {
        // Only the "FINDALLUNREADCOUNT" update refreshes the badges; other update types are
        // ignored.
        if (event.updateType == "FINDALLUNREADCOUNT") setCountUnRead()
    }

    override fun showArticles(articleList: List<ArticleInfo>, errorInfo: String?) {
        // At most 10 articles are shown: a list of 25 shows items 0 to 9. subList returns a view
        // backed by articleList, not a copy.
        mArticleAdapter?.replaceList(if (articleList.size > 10) articleList.subList(0, 10) else articleList)
    }

    override fun showBannerArticle(articleList: List<ArticleInfo>) {
        // Existing banners are cleared first, so a refresh doesn't stack duplicates.
        binding.bannerArticle.removeAllViews()
        articleList.forEach { it ->
            val view: View = LayoutInflater.from(activity).inflate(R.layout.item_banner_articles, binding.bannerArticle, false)
            val mBannerImage = view.findViewById<ImageView>(R.id.imgBanner)
            val mBannerText = view.findViewById<TextView>(R.id.txtBannerTitle)
            // The image load is skipped when the fragment has no activity; the title is still set.
            if (activity != null) {
                GlideApp.loadImgRoundRadius(it.smallImageUrl ?: "", R.drawable.icon_home_default_article, mBannerImage, 4.0f)
            }
            mBannerText.setText(it.title)
            view.setOnClickListener { _ ->
                openArticle(it)
            }
            binding.bannerArticle.addView(view)
        }
    }

    override fun showEmptyBanner() {}

    override fun showColumnArticle(columnInfo: ColumnInfo?) {}

    override fun showError(message: String) {}

    override fun showErrorRetry(errorTitle: String?, errorDesc: String?) {
    }

}
