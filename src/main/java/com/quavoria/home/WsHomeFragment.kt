package com.quavoria.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppHomeBinding
import app.binding.HomeArticleItemBinding
import app.binding.HomeCollegeLabelBinding
import app.binding.ItemArticleListHomeLatestNewsBinding
import app.binding.ItemViewFlipperBinding
import cache.ListCache
import college.LiveDetailActivity
import college.utils.CommonClickEvent
import college.utils.NativeRouter
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.home.article.HomeArticleListActivity
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.network.RestClient
import com.quavoria.network.data.AppHomeEventDataResponse
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.youth.banner.loader.ImageLoader
import extension.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

/**
 * The home tab (layout fragment_app_home): search bar, banner, navigation icons, headlines, today's live
 * course, the lawyer card, the newest articles and the hot articles of the last days, and a floating
 * button. Each list is shown from ListCache first and replaced by the server's answer, which is cached again.
 */
class WsHomeFragment : BaseFragment() {

    private lateinit var binding: AppHomeBinding
    private val realm by lazy(WsHomeRealmFactory)
    private val articleAdapter = WsHomeAdapterFactory()
    private val latestNewsAdapter = LatestNewsAdapter()
    private val navigationAdapter = NavigationAdapter()
    private val subscriptions = ArrayList<Subscription>()
    private var authCardClosed = false
    private var lawyerAd: AppHomeEventDataResponse? = null

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AppHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initViews()
        ListCache.getHomeBanners()?.let { showBanners(it) }
        ListCache.getHomeNavigation()?.let { navigationAdapter.updateData(it) }
        ListCache.getHomeArticles()?.let { articleAdapter.updateData(it) }
        ListCache.getHomeLive()?.let { showTodayLive(it) }
        EventBus.getDefault().register(this)
        loadData()
    }

    private fun initViews() {
        binding.articleLastList.layoutManager = LinearLayoutManager(activity)
        binding.articleLastList.isNestedScrollingEnabled = false
        binding.articleLastList.adapter = articleAdapter
        binding.lastedNewsList.layoutManager = LinearLayoutManager(activity)
        binding.lastedNewsList.isNestedScrollingEnabled = false
        binding.lastedNewsList.adapter = latestNewsAdapter
        binding.labelRecyclerView.layoutManager = GridLayoutManager(activity, 5)
        binding.labelRecyclerView.adapter = navigationAdapter
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }
        binding.lySearch.setOnClickListener { activity?.let { AppSearchEntryActivity.start(it) } }
        binding.lyFound.setOnClickListener { startActivity(Intent(activity, WsMessageCenterActivity::class.java)) }
        binding.loadMoreArticle.setOnClickListener { activity?.let { HomeArticleListActivity.start(it) } }
        binding.closeCard.setOnClickListener {
            authCardClosed = true
            binding.authLy.visibility = View.GONE
        }
        binding.homeBanner.setImageLoader(EventImageLoader)
        binding.floatView.visibility = View.GONE
        binding.authLy.visibility = View.GONE
        binding.lyTodayLive.visibility = View.GONE
        showUnreadCount()
    }

    private fun loadData() {
        subscriptions.add(RestClient.get().appHomeBanner().subscribe({
            ListCache.setHomeBanners(it)
            showBanners(it)
        }) { it.printStackTrace() })
        subscriptions.add(RestClient.get().appHomeNavigation().subscribe({
            ListCache.setHomeNavigation(it)
            navigationAdapter.updateData(it)
        }) { it.printStackTrace() })
        subscriptions.add(RestClient.get().appHomeFloatView().subscribe({ showFloatView(it) }) { it.printStackTrace() })
        subscriptions.add(RestClient.get().appHomeAd4Lawyer().subscribe({ showLawyerCard(it) }) { it.printStackTrace() })
        subscriptions.add(RestClient.get().headLine().subscribe({ showHeadlines(it) }) { it.printStackTrace() })
        subscriptions.add(RestClient.get().toDayCourseLive().subscribe({
            ListCache.setHomeLive(it)
            showTodayLive(it)
        }) { it.printStackTrace() })
        subscriptions.add(RestClient.get().getArticlesForNewVersion(null, "", "").subscribe({
            binding.swipeRefreshLayout.isRefreshing = false
            ListCache.setHomeArticles(it)
            articleAdapter.updateData(it)
        }) {
            binding.swipeRefreshLayout.isRefreshing = false
            it.printStackTrace()
        })
        subscriptions.add(RestClient.get().getHomeHotArticleList().subscribe({
            binding.lastedNewsTip.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            latestNewsAdapter.updateData(it)
        }) { it.printStackTrace() })
        UserSessionCache.loginUserInfo?.userId?.let { userId ->
            subscriptions.add(RestClient.get().lawyerCertificationStatus(userId).subscribe({
                WsHomeAuthInfoSaver(it)
                updateAuthCard()
            }) { it.printStackTrace() })
        }
    }

    private fun showBanners(banners: List<AppHomeEventDataResponse>) {
        binding.homeBanner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        binding.homeBanner.setImages(banners)
        binding.homeBanner.setOnBannerListener { position -> openEvent(banners[position]) }
        binding.homeBanner.start()
    }

    private fun showFloatView(floatData: AppHomeEventDataResponse?) {
        if (floatData?.img.isNullOrBlank()) {
            binding.floatView.visibility = View.GONE
            return
        }
        binding.floatView.visibility = View.VISIBLE
        Glide.with(this).load(floatData?.img).into(binding.floatView)
        binding.floatView.setOnClickListener { floatData?.let { openEvent(it) } }
    }

    private fun showLawyerCard(ad: AppHomeEventDataResponse?) {
        lawyerAd = ad
        if (!ad?.img.isNullOrBlank()) {
            Glide.with(this).load(ad?.img).into(binding.lawyerAuthentication)
        }
        binding.lawyerAuthentication.setOnClickListener { lawyerAd?.let { openEvent(it) } }
        updateAuthCard()
    }

    /** The lawyer card shows to a logged-in user who is not authenticated (state 3), until closed. */
    private fun updateAuthCard() {
        val authenticated = UserSessionCache.authenticationCenterInfo?.state == 3
        val show = lawyerAd != null && !UserSessionCache.isLoggedOut && !authenticated && !authCardClosed
        binding.authLy.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showHeadlines(articles: List<ArticleInfo>) {
        binding.viewFlipper.stopFlipping()
        binding.viewFlipper.removeAllViews()
        articles.forEach { article ->
            val item = ItemViewFlipperBinding.inflate(layoutInflater, binding.viewFlipper, false)
            item.txtTitle.text = article.title
            item.txtDate.text = DateUtils.formatByStyle(3, article.publishDate)
            item.root.setOnClickListener { openArticle(it.context, article) }
            binding.viewFlipper.addView(item.root)
        }
        if (articles.size > 1) binding.viewFlipper.startFlipping()
    }

    private fun showTodayLive(lives: List<LiveRoomInfoResponse>) {
        val live = lives.firstOrNull()
        if (live == null) {
            binding.lyTodayLive.visibility = View.GONE
            return
        }
        binding.lyTodayLive.visibility = View.VISIBLE
        binding.txtToDayCourseTitle.text = live.courseName
        binding.txtToDayCourseContent.text = live.simpleDescription
        binding.txtTodayCourseDate.text = live.liveTime
        Glide.with(this).load(live.coursePhoto).placeholder(R.drawable.default_3).into(binding.todayCourseImg)
        binding.lyTodayLive.setOnClickListener { activity?.let { LiveDetailActivity.startSpecialLive(it, live.courseId ?: "") } }
    }

    private fun showUnreadCount() {
        if (realm.isClosed) return
        val count = SubjectDao.findAllUnReadCount(realm)
        binding.txtUnRead.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.txtUnRead.text = if (count > 99) "99+" else count.toString()
    }

    /** Events that need a login send a logged-out user to the login screen first. */
    private fun openEvent(data: AppHomeEventDataResponse) {
        val context = activity ?: return
        if (data.needLogin == 1 && UserSessionCache.isLoggedOut) {
            NativeRouter.openLogin(context)
            return
        }
        CommonClickEvent.handleJsEvent(context, data.event, "首页")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(event: RxBusUpdateResult) {
        when (event.updateType) {
            "FINDALLUNREADCOUNT" -> showUnreadCount()
            "message_login", "message_logout" -> {
                updateAuthCard()
                loadData()
            }
        }
    }

    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
        EventBus.getDefault().unregister(this)
        realm.close()
        super.onDestroy()
    }

    private object EventImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            Glide.with(context).load((path as? AppHomeEventDataResponse)?.img).into(imageView)
        }
    }

    /** The newest articles: picture, title, category and date; a tap opens the article. */
    class HomeArticleListAdapter : RecyclerView.Adapter<HomeArticleListAdapter.Holder>() {
        private val articles = ArrayList<ArticleInfo>()

        fun updateData(list: List<ArticleInfo>) {
            articles.clear()
            articles.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = articles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(HomeArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val article = articles[position]
            holder.item.articleTitle.text = article.title
            holder.item.articleContent.text = DateUtils.formatByStyle(3, article.publishDate)
            holder.item.category.visibility = if (article.category.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.item.category.text = article.category
            Glide.with(holder.itemView.context).load(article.smallImageUrl)
                .placeholder(R.drawable.icon_home_default_article).into(holder.item.articleImg)
            holder.itemView.setOnClickListener { openArticle(it.context, article) }
        }

        class Holder(val item: HomeArticleItemBinding) : RecyclerView.ViewHolder(item.root)
    }

    /** The hot articles: picture, title, date and read count. */
    class LatestNewsAdapter : RecyclerView.Adapter<LatestNewsAdapter.Holder>() {
        private val articles = ArrayList<ArticleInfo>()

        fun updateData(list: List<ArticleInfo>) {
            articles.clear()
            articles.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = articles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemArticleListHomeLatestNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val article = articles[position]
            holder.item.titleText.text = article.title
            holder.item.dateAndCount.text = "${DateUtils.formatByStyle(3, article.publishDate)} | ${article.readCount}阅读"
            Glide.with(holder.itemView.context).load(article.smallImageUrl)
                .placeholder(R.drawable.icon_home_default_article).into(holder.item.articleImage)
            holder.itemView.setOnClickListener { openArticle(it.context, article) }
        }

        class Holder(val item: ItemArticleListHomeLatestNewsBinding) : RecyclerView.ViewHolder(item.root)
    }

    /** The navigation icons: icon, name and an optional corner text; a tap runs the icon's event. */
    inner class NavigationAdapter : RecyclerView.Adapter<NavigationAdapter.Holder>() {
        private val items = ArrayList<AppHomeEventDataResponse>()

        fun updateData(list: List<AppHomeEventDataResponse>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(HomeCollegeLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.item.labelName.text = item.name
            holder.item.newMsg.visibility = if (item.iconText.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.item.newMsg.text = item.iconText
            Glide.with(holder.itemView.context).load(item.iconUrl ?: item.icon).into(holder.item.collegeLabelIcon)
            holder.itemView.setOnClickListener { openEvent(item) }
        }

        inner class Holder(val item: HomeCollegeLabelBinding) : RecyclerView.ViewHolder(item.root)
    }

    companion object {
        private fun openArticle(context: Context, article: ArticleInfo) {
            ReadArticleDetailActivity.start(context, article.articleId)
        }
    }
}
