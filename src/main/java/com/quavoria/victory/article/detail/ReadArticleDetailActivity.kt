/*
 * Shows one article, found by the articleId extra, as a web page with a native header, bottom bar,
 * authors, tags, related items and ads around it. onCreate wires the clicks, sets up the WebView,
 * asks the presenter for follow, favorite and detail data, and starts loading the content URL
 * behind an opaque mask. The presenter answers through the ArticleDetailView callbacks, which
 * store the detail in articleDetail and articleInfo and fill the views. The page load and the
 * detail response race: the bottom region appears after whichever of the two finishes last, and
 * the mask fades after the page finishes or after three seconds. Like, favorite and follow taps
 * change the views before the presenter reports back.
 */
package com.quavoria.victory.article.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.binding.KnowledgeArticleDetailBinding
import college.aliyun.AliyunVodPlayerView
import college.utils.NativeRouter
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleAdInfo
import com.quavoria.data.ArticleDetailResponse
import com.quavoria.data.ArticleInfo
import com.quavoria.data.AuthorUserInfo
import com.quavoria.data.CommentInfo
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.SimpleJudgementInfo
import com.quavoria.network.RestClient
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.WebViewActivity
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.VideoUrlMd5
import com.quavoria.util.WebJavascriptInterface
import com.quavoria.util.getImageUrlByJs
import com.quavoria.victory.article.search.ArticleListByTagActivity
import com.quavoria.victory.comment.CommentActivity
import com.quavoria.victory.comment.CommentDialogFragment
import com.quavoria.victory.comment.SaveBitmapActivity
import com.quavoria.victory.featurearticle.FeatureArticleActivity
import com.quavoria.victory.related.RelatedJudgementsActivity
import com.quavoria.victory.related.RelatedRegulationsActivity
import event.AuthorFollowChangedEvent
import extension.DateUtils2
import org.apmem.tools.layouts.FlowLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the article screen; it also acts as the share-menu and comment-success callback for the
 * dialogs it opens.
 */
@SuppressLint("SetJavaScriptEnabled")
class ReadArticleDetailActivity : SaveBitmapActivity(), ArticleDetailContract.ArticleDetailView, GridSharedBottomSheetDialog.OnShareMenuClick,
    CommentDialogFragment.CommentSuccessListener {

    companion object {
        /**
         * Lives in the companion object, so it counts showAuthors calls across every instance of
         * this activity for the life of the process.
         */
        var authorRenderCount = 0

        /**
         * A null article still starts the screen, with a null articleId extra.
         */
        fun openArticle(context: Context, article: ArticleInfo?) {
            val intent = Intent(context, ReadArticleDetailActivity::class.java)
            intent.putExtra("articleId", article?.articleId)
            context.startActivity(intent)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is no Activity start this screen.
         */
        fun openArticleInNewTask(context: Context, articleId: String?) {
            val intent = Intent(context, ReadArticleDetailActivity::class.java)
            intent.putExtra("articleId", articleId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * How the lists, links, pushes and the web bridge open an article; a context that is no
         * Activity (the application, a service) starts it in a new task.
         */
        fun start(context: Context, articleId: String?) {
            if (context is Activity) {
                context.startActivity(Intent(context, ReadArticleDetailActivity::class.java).putExtra("articleId", articleId))
            } else {
                openArticleInNewTask(context, articleId)
            }
        }
    }

    /**
     * Created on first use and bound to this view; onDestroy hands the teardown to
     * presenter.onDestroy.
     */
    private val presenter: ArticleDetailContract.ArticleDetailPresenter by lazy { ArticleDetailPresenter(this) }

    private lateinit var binding: KnowledgeArticleDetailBinding
    private var articleId: String? = null

    /**
     * Null until showArticleDetail runs; updateArticleVisibility and the share buttons test it to
     * know whether the detail has arrived.
     */
    private var articleDetail: ArticleDetailResponse? = null
    /**
     * Starts as a placeholder holding only the id and is replaced by the server copy in
     * showArticleDetail, so handlers that read it before then see only the id.
     */
    private var articleInfo: ArticleInfo? = null
    var text: TextView? = null
    private var followersCount = 0
    /**
     * Seeded from the article in updateView and raised by updateCommentCount; the badge shows
     * "99+" once it reaches 100.
     */
    private var commentCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any view being inflated.
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        binding = KnowledgeArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The web view is set up before the first loadUrl below, so its clients, settings and JS
        // bridge apply to the first page.
        setUpActionBar()
        this.title = ""
        articleId = intent.getStringExtra("articleId")
        bindClickListeners()
        initWebView()
        CommonRequestUtils.getPlayParams4Article()
        // All three presenter requests need the id, so without the extra no detail, follow or
        // favorite data is asked for.
        articleId?.let {
            val authorId = UserSessionCache.loginUserInfo?.userId
            presenter.followAuthor(it, authorId)
            articleInfo = ArticleInfo(articleId = it)
            presenter.favoriteArticle(it)
            presenter.loadArticleDetail(it)
        }
        EventBus.getDefault().register(this)
        val mDayNightMode = PreferencesUtils.getPreferenceInt(applicationContext, "day_night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        // The mask covers the content until showAnimation fades it, in onPageFinished or from the
        // three-second fallback in initWebView.
        binding.defaultMask.visibility = View.VISIBLE
        // The day/night preference goes to the page as a dayNight query value; onPageFinished
        // applies it again through JS.
        binding.contentWebView.loadUrl("${articleInfo?.contentUrl}&dayNight=$mDayNightMode", CommonUtils.addHeader())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // The WebView is cleared and destroyed, and the player released, after super.onDestroy,
        // and the bus is unregistered last so the updateCommentCount subscription ends with the
        // screen.
        binding.contentWebView.clearCache(true)
        binding.contentWebView.clearHistory()
        binding.contentWebView.destroy()
        binding.aliVideoView.releasePlayer()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Both like views share toggleLike, so tapping the count or the icon behaves the same.
     */
    private fun bindClickListeners() {
        binding.txtLikeNumber.setOnClickListener {
            toggleLike(binding.txtLikeNumber)
        }
        binding.imgLike.setOnClickListener {
            toggleLike(binding.imgLike)
        }
        // Opens the full comment list; does nothing until an article id is known.
        binding.imageBtnComment.setOnClickListener {
            articleInfo?.articleId?.let { articleId ->
                CommentActivity.start(
                    this, articleId, articleInfo?.title, articleInfo?.author,
                    articleInfo?.original
                )
            }
        }
        binding.imgFav.setOnClickListener {
            // Guests are sent to login instead of toggling.
            if (UserSessionCache.loginUserInfo == null) {
                NativeRouter.openLogin(this)
            } else {
                // Rebuilds the placeholder if the detail reset articleInfo to null.
                if (articleInfo == null)
                    articleInfo = ArticleInfo(articleId = articleId)
                // 1 adds the article to the favorites, 2 removes it
                var favoriteStats: Int = if (articleInfo?.favorite!!) {
                    2
                } else {
                    1
                }
                // The icon changes before the request is answered; e.g. a favorited article sends
                // 2 and is deselected at once, while showArticleFavChanged later flips
                // articleInfo.favorite and shows the toast.
                binding.imgFav.isSelected = (favoriteStats == 1)
                presenter.toggleArticleLike(
                    UserSessionCache.loginUserInfo?.userId!!,
                    articleInfo?.articleId!!, favoriteStats
                )
            }
        }
        binding.layoutActionbar4detail.menuIcon.setOnClickListener {
            // Sharing waits for the detail, because the sheet needs the server's ArticleInfo.
            if (articleDetail?.articleInfo != null) {
                GridSharedBottomSheetDialog.showBottom(
                    this, 2, articleDetail!!.articleInfo, "" +
                            "", this
                )
                // Reports the share to the statistics endpoint as soon as the sheet opens; the
                // result and errors go to the empty handlers below.
                RestClient.get().articleShareStatistic(articleDetail?.articleInfo?.articleId, 4, 1, "").subscribe(
                    { onShareStatisticNext(it) }, { onShareStatisticError(it) })
            }

        }
        binding.txtComment.setOnClickListener {
            if (UserSessionCache.loginUserInfo == null) {
                NativeRouter.openLogin(this)
                return@setOnClickListener
            }
            // A local copy lets the null check smart-cast the mutable field.
            val articleId = articleId
            if (articleId != null) {
                val ft = supportFragmentManager.beginTransaction()
                // Removes any comment dialog still shown under the "dialog" tag so only one is
                // open, and the back stack entry lets Back close it.
                val prev = supportFragmentManager.findFragmentByTag("dialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                CommentDialogFragment().newInstance(articleId).show(ft, "dialog")
            }
        }

        // Same flow as the action-bar menu icon, with its own empty result handlers.
        binding.imgBtnShare.setOnClickListener {
            if (articleDetail?.articleInfo != null) {
                GridSharedBottomSheetDialog.showBottom(
                    this,
                    2,
                    articleDetail?.articleInfo,
                    "",
                    this
                )
                RestClient.get().articleShareStatistic(articleDetail?.articleInfo?.articleId, 4, 1, "").subscribe(
                    { onShareCountNext(it) }, { onShareCountError(it) }
                )
            }
        }
    }

    private fun onShareCountError(it: Throwable) {

    }

    private fun onShareCountNext(it: Any?) {
    }

    private fun onShareStatisticError(it: Throwable) {
    }

    private fun onShareStatisticNext(it: Any?) {
    }

    private fun initWebView() {
        binding.contentWebView.settings.domStorageEnabled = true
        // App-cache files go to a private "cache" directory of the app.
        val appCacheDir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        val webSettings = binding.contentWebView.settings
        webSettings.setAppCachePath(appCacheDir)
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The bridge is registered before JavaScript is turned on and before any page loads, so
        // the page's scripts can call it under WebJavascriptInterface.jsName.
        binding.contentWebView.addJavascriptInterface(
            WebJavascriptInterface(),
            WebJavascriptInterface.jsName
        )
        webSettings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.contentWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                // At 100 the bar hides and the bottom region is shown if the detail has already
                // arrived; showArticleDetail covers the opposite order.
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                    updateArticleVisibility()
                }
            }
        }
        binding.contentWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                val webSettings = view?.settings
                webSettings?.javaScriptEnabled = true
                super.onPageFinished(view, url)
                // Runs the script from getImageUrlByJs in the loaded page, before the theme and
                // font calls.
                binding.contentWebView.loadUrl(getImageUrlByJs())
                val mDayNightMode = PreferencesUtils.getPreferenceInt(this@ReadArticleDetailActivity, "day_night_mode", AppCompatDelegate.MODE_NIGHT_NO);
                // The theme is applied by calling the page's own night() or day() function, chosen
                // by the same preference as the dayNight query value.
                if(mDayNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                    binding.contentWebView.loadUrl("javascript:(night())")
                } else {
                    binding.contentWebView.loadUrl("javascript:(day())")
                }
                // A stored size is scaled by 10 into a pixel string, e.g. 2.0 gives "20.0px"; the
                // default 0 skips the call and keeps the page's own size.
                val fontSize = PreferencesUtils.getPreferenceFloat(this@ReadArticleDetailActivity, "fontsize", 0f)
                if(fontSize > 0) {
                    val front = (fontSize * 10).toString() + "px"
                    binding.contentWebView.loadUrl("javascript:(changeFontSize('"+front+"'))") //通过js改变html的字体大小
                }
                val handler = Handler()
                // Fades the mask 100 ms after the page finishes, once the theme and font scripts
                // have been queued.
                handler.postDelayed(Runnable { showAnimation() }, 100)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels that load instead of proceeding.
                handler?.cancel()
            }

            // Returns true in every case, so the WebView never follows a link itself; each link
            // opens native screens instead.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null)
                    return true
                val mActivity: Activity = this@ReadArticleDetailActivity
                val articleId = MatchUrlUtils.parseArticleId(url)
                // A link that carries an article id opens another detail screen; other links need
                // a login and then go through MatchUrlUtils.urlRouter.
                if (!TextUtils.isEmpty(articleId)) {
                    val intent = Intent(mActivity, ReadArticleDetailActivity::class.java)
                    intent.putExtra("articleId", articleId)
                    mActivity.startActivity(intent)
                } else if (UserSessionCache.loginUserInfo == null) {
                    NativeRouter.openLogin(mActivity)
                } else {
                    MatchUrlUtils.urlRouter(mActivity, url, "article", null)
                }
                return true
            }
        }
        val activity = this
        // Fallback: after three seconds the mask fades even if onPageFinished never ran; the
        // visibility check skips it when the fade already finished.
        Handler().postDelayed(Runnable {
            if(activity.binding.defaultMask.visibility == View.VISIBLE){
                activity.showAnimation()
            }

        }, 3000)
    }

    /**
     * Passes the given string unchanged to the page's changeFontSize function.
     */
    override fun changeFontSize(px: String) {
        binding.contentWebView.loadUrl("javascript:(changeFontSize('"+px+"'))")
    }

    private fun showAnimation() {
        val alphaAnimation = ObjectAnimator.ofFloat(binding.defaultMask, "alpha", 1f, 0f)
            .setDuration(200)
        alphaAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hiding the mask at the end, not just making it transparent, stops it covering
                // the page, and lets the three-second check see it is done.
                binding.defaultMask.visibility = View.GONE
            }
        })
        alphaAnimation.start()
    }

    private fun updateArticleVisibility() {
        // Shown only once the detail exists; called from both page completion and
        // showArticleDetail.
        binding.regionBottom.visibility = if (articleDetail == null) View.GONE else View.VISIBLE
    }

    /**
     * Expects a non-empty list: the first entry is the preview, its text opens that judgement, and
     * the row opens the whole list serialized as JSON.
     */
    override fun setRelatedJudgementView(relatedJudgementLists: List<SimpleJudgementInfo>) {
        binding.lyRelatedJudgement.visibility = View.VISIBLE
        binding.txtRelatedJudgement.text = relatedJudgementLists[0].title
        binding.relatedJudgement.setOnClickListener {
            val intent = Intent(this, RelatedJudgementsActivity::class.java)
            intent.putExtra("judgement", Gson().toJson(relatedJudgementLists))
            startActivity(intent)
        }
        binding.txtRelatedJudgement.setOnClickListener {
            NativeRouter.openJudgementDetailPage(this, relatedJudgementLists[0].id ?: "")
        }
    }

    /**
     * Same rule as the judgements: the first entry is previewed and opened by its text, and the
     * row passes the full list as JSON.
     */
    override fun setRelatedLawRegulationView(relatedLawRegulationList: List<LawRegulationInfo>) {
        binding.lyRelatedRegulation.visibility = View.VISIBLE
        binding.txtRelatedRegulation.text = relatedLawRegulationList[0].title
        binding.relatedRegulation.setOnClickListener {
            val intent = Intent(this, RelatedRegulationsActivity::class.java)
            intent.putExtra("regulation", Gson().toJson(relatedLawRegulationList))
            startActivity(intent)
        }
        binding.txtRelatedRegulation.setOnClickListener {
            NativeRouter.openRegulationDetailPage(this, relatedLawRegulationList[0].id ?: "")
        }
    }

    override fun showArticleDetail(articleDetail: ArticleDetailResponse) {
        // The server's ArticleInfo replaces the placeholder, so later handlers see its favorite,
        // title and author.
        this.articleDetail = articleDetail
        articleInfo = articleDetail.articleInfo
        followersCount = articleDetail.followersCount
        updateView()
        showAuthors(articleDetail.authors)
        showTags(articleInfo?.tags)
        showRelatedArticles(articleDetail.relateArticles)
        showAdInfos(articleDetail.adInfos)
        // Covers the case where the page finished loading before this response arrived.
        if (binding.contentWebView.progress == 100) {
            updateArticleVisibility()
        }
    }

    private fun updateView() {
        val articleDetail = articleDetail ?: return
        articleDetail.articleInfo?.apply {
            // The label area shows only when the tag list is non-null and has at least one entry.
            if (tags?.let { it.size > 0 } == true) {
                binding.lyLabel.visibility = View.VISIBLE
            } else {
                binding.lyLabel.visibility = View.GONE
            }
            binding.imageBtnComment.visibility = View.VISIBLE
            binding.txtLikeNumber.visibility = View.VISIBLE
            showMedia(this)
            binding.txtLikeNumber.isSelected = like
            binding.imgLike.isSelected = like
            // favorite is force-unwrapped, so the server copy must carry it.
            binding.imgFav.isSelected = favorite!!
            binding.txtArticleAuthor.text = author
            binding.txtArticleTitle.text = title
            binding.txtArticleDate.text = publishDate?.let { publishDate ->
                DateUtils2.parseDate(publishDate)?.let { date ->
                    DateUtils2.formatDate(date)
                }
            }
            // Inside apply, commentCount refers to the article's own value; e.g. 120 shows "99+"
            // and 42 shows "42".
            if (commentCount > 0) {
                binding.txtCommentNumber.visibility = View.VISIBLE
            }
            if (commentCount >= 100) {
                binding.txtCommentNumber.text = "99+"
            } else {
                binding.txtCommentNumber.text = commentCount.toString()
            }
            binding.txtLikeNumber.text = likeCount.toString()
            // Copies the article's count into the activity field that updateCommentCount
            // increments.
            this@ReadArticleDetailActivity.commentCount = commentCount
        }
    }

    private fun showMedia(articleInfo: ArticleInfo) {
        // A video is played when videoUrl is non-empty. Otherwise the first image, if any, is the
        // cover.
        if ((null != articleInfo.videoUrl) && ("" != articleInfo.videoUrl)) {
            binding.imageCover.visibility = View.GONE
            binding.aliVideoView.visibility = View.VISIBLE
            binding.aliVideoView.setCoverResource(R.drawable.default_3)
            binding.aliVideoView.setTheme(AliyunVodPlayerView.Theme.Blue)
            binding.aliVideoView.setBtnGone4Article(true)
            binding.aliVideoView.initArticleMode()
            binding.aliVideoView.setTitleBarCanShow(false)

            val urlSource = UrlSource()
            // The stored URL is passed through VideoUrlMd5.createVideoUrl before playback; a null
            // URL is never reached here because of the check above.
            urlSource.uri = VideoUrlMd5.createVideoUrl(articleInfo.videoUrl?:"")
            val videoPlayer: AliyunVodPlayerView? = binding.aliVideoView
            if (null != videoPlayer) {
                val config: PlayerConfig? = videoPlayer.playerConfig
                // The player config gets SEI enabled and a Referer from a string resource, and is
                // applied before the source so the first request uses it.
                config?.mEnableSEI = true

                // setup http header field : Referer
                config?.mReferrer = getString(R.string.aliplay_referrer_url)
                binding.aliVideoView.setPlayerConfig(config)
                binding.aliVideoView.setAutoPlay(true)
                binding.aliVideoView.setLocalSource4Article(urlSource)

                //video screen refresh on video start render
                binding.aliVideoView.setOnFirstFrameStartListener {

                    binding.aliVideoView.refreshVideoSurface()
                    binding.aliVideoView.updateScreenState()


                }

            }



        } else {
            binding.aliVideoView.visibility = View.GONE
            binding.imageCover.visibility = View.VISIBLE
            // With no images, Glide gets null and shows the error drawable; the same drawable is
            // the placeholder while loading.
            Glide.with(this).load(articleInfo.images?.firstOrNull())
                .placeholder(R.drawable.default_3)
                .error(R.drawable.default_3)
                .into(binding.imageCover)
        }
    }

    override fun showArticleFavChanged() {
        // Flips the local flag after the server accepts the change, so the next tap in
        // bindClickListeners sends the opposite code.
        articleInfo?.favorite = !articleInfo?.favorite!!
        if (articleInfo?.favorite == true) {
            FixedToastUtils.show(App.appContext, R.string.favorite_sucess)
        } else {
            FixedToastUtils.show(App.appContext, R.string.favorite_cancel)
        }
    }

    private fun toggleLike(view: View) {
        if (UserSessionCache.loginUserInfo == null) {
            NativeRouter.openLogin(this)
        } else {
            val articleId = articleId
            if (articleId != null) {
                // A selected view calls presenter.openRelatedJudgement and an unselected one calls
                // presenter.shareArticle, each with the article id and the user id or "" when
                // missing.
                if (view.isSelected) {
                    presenter.openRelatedJudgement(view, articleId, UserSessionCache.loginUserInfo?.userId ?: "")
                } else {
                    presenter.shareArticle(view, articleId, UserSessionCache.loginUserInfo?.userId ?: "")
                }
            }
        }
    }

    override fun showArticleLiked() {
        binding.txtLikeNumber.isSelected = true
        binding.imgLike.isSelected = true
        // The count is recomputed from the text on screen, e.g. "7" becomes "8";
        // showArticleUnLiked subtracts the same way.
        val likeCount = binding.txtLikeNumber.text.toString().toInt() + 1
        binding.txtLikeNumber.text = likeCount.toString()
        FixedToastUtils.show(App.appContext, R.string.like_sucess)
    }

    override fun showArticleUnLiked() {
        binding.txtLikeNumber.isSelected = false
        binding.imgLike.isSelected = false
        val likeCount = binding.txtLikeNumber.text.toString().toInt() - 1
        binding.txtLikeNumber.text = likeCount.toString()
        FixedToastUtils.show(App.appContext, R.string.like_cancel)
    }

    private fun showTags(tag: List<String>?) {
        // A null list leaves any existing chips; a non-null list replaces them all.
        if (tag != null) {
            binding.flowLayout.removeAllViews()
            for (tags in tag) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_article_detail_tags_label, null)
                val tv = view.findViewById<TextView>(R.id.txt_label)
                tv.text = tags
                tv.textSize = 14f
                val params = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each chip gets 10 px above and below and 20 px to its right inside the flow
                // layout.
                params.setMargins(0, 10, 20, 10)
                view.layoutParams = params
                view.setOnClickListener {
                    // Opens the list of articles that share the tapped tag.
                    ArticleListByTagActivity.start(this, tags)
                }
                binding.flowLayout.addView(view)
            }
        }
    }

    // TODO refactor show authors with recycler view adapter
    private fun showAuthors(users: List<AuthorUserInfo>) {
        // An empty list hides the author region; otherwise every card is rebuilt from scratch.
        authorRenderCount++
        if (users.isEmpty()) {
            binding.regionWsAuthor.visibility = View.GONE
        } else {
            binding.regionWsAuthor.removeAllViews()
            val mine = UserSessionCache.fullUserInfo
            for (user in users) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.article_item_ws_author_new, null)
                val tvName = itemView.findViewById<TextView>(R.id.tv_user_name)
                val tvDescription = itemView.findViewById<TextView>(R.id.tv_user_description)
                val tvArticle = itemView.findViewById<TextView>(R.id.tv_article_number)
                val tvFans = itemView.findViewById<TextView>(R.id.tv_follower_number)
                val btnFollow = itemView.findViewById<Button>(R.id.btn_follow_author)

                if (!TextUtils.isEmpty(user.avatarUrl)) {
                    val avatarView = itemView.findViewById<ImageView>(R.id.image_avatar)
                    Glide.with(this).load(user.avatarUrl)
                        .placeholder(R.drawable.default_1)
                        .into(avatarView)
                }
                tvName.text = user.realName
                tvDescription.text = user.description
                // The labels show the author's article and follower counts.
                tvArticle.text = "文章:" + user.articleCount + "篇"
                tvFans.text = "粉丝:" + user.followerCount + "个"

                btnFollow.isSelected = user.isFollowed
                // The follow button is hidden on the viewer's own card.
                if (mine != null && mine.userId == user.userId) {
                    btnFollow.visibility = View.GONE
                }
                if (user.isFollowed) {
                    btnFollow.setText(R.string.author_followed)
                } else {
                    btnFollow.setText(R.string.author_follow)
                }
                // A per-card counter starting from the server count, e.g. 10 becomes 11 on follow
                // and 10 again on unfollow; it lives in this card's click closure.
                var fansIndex = user.followerCount
                btnFollow.setOnClickListener {
                    val loginUserInfo = UserSessionCache.loginUserInfo
                    if (loginUserInfo == null) {
                        FixedToastUtils.show(App.appContext, "登录后在关注")
                        NativeRouter.openLogin(this)
                        return@setOnClickListener
                    }
                    // Unfollow asks for confirmation first; follow happens at once. Either way,
                    // the button, counter and user.isFollowed change without waiting for the
                    // presenter.
                    if (user.isFollowed) {//此处修改时，UnFollow操作请考虑同步
                        val wb: AlertDialog.Builder = AlertDialog.Builder(this)
                        wb.setMessage(getString(R.string.query_unfollow_author))
                        wb.setPositiveButton(
                            getString(R.string.yes)
                        ) { _: DialogInterface?, _: Int ->
                            fansIndex--
                            presenter.openRelatedArticle(
                                btnFollow, UserSessionCache.loginUserInfo?.userId!!,
                                user.userId!!
                            )
                            btnFollow.text = getString(R.string.author_follow)
                            tvFans.text = "粉丝:" + fansIndex + "个"
                            user.isFollowed = !user.isFollowed
                            btnFollow.setSelected(user.isFollowed)
                        }
                        wb.setNegativeButton(
                            getString(R.string.no)
                        ) { _: DialogInterface?, _: Int -> }
                        wb.show()
                    } else {
                        fansIndex++
                        presenter.openAuthorPage(
                            btnFollow, UserSessionCache.loginUserInfo?.userId!!,
                            user.userId!!
                        )
                        btnFollow.text = getString(R.string.author_followed)
                        tvFans.text = "粉丝:" + fansIndex + "个"
                        user.isFollowed = !user.isFollowed
                        btnFollow.setSelected(user.isFollowed)
                    }

                    // Logged on every tap of a logged-in user, including when the unfollow dialog
                    // opens, before its answer is known.
                    clickEvent(
                        getString(R.string.authorFollowButtonClick),
                        UserSessionCache.loginUserInfo?.userId,
                        user.userId,
                        articleId,
                        null,
                        getString(R.string.fromApp)
                    )
                }
                // A tap on the card, outside the button, logs the click and then hands the user id
                // to CommonUtils.identityByUserId.
                itemView.setOnClickListener {
                    clickEvent(
                        getString(R.string.authorCardClick),
                        UserSessionCache.loginUserInfo?.userId,
                        user.userId,
                        articleId,
                        null,
                        getString(R.string.fromApp)
                    )
                    CommonUtils.identityByUserId(this, user.userId)
                }
                binding.regionWsAuthor.addView(itemView)
            }
        }
    }

    private fun showAdInfos(adListLt: List<ArticleAdInfo>?) {
        // A null list leaves the ad area as it was; a non-null list, even an empty one, shows the
        // area and rebuilds it.
        if (adListLt != null) {
            binding.lyAd.visibility = View.VISIBLE
            binding.lyAdList.removeAllViews()
            for (adInfo in adListLt) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_article_ad_info, null, false)
                val imgAd = view.findViewById<ImageView>(R.id.img_ad)
                Glide.with(this).load(adInfo.imgUrl)
                    .placeholder(R.drawable.default_3)
                    .into(imgAd)
                imgAd.setOnClickListener {
                    // Ads with no outer URL stay inert when tapped.
                    if (!isEmpty(adInfo.outerUrl)) {
                        WebViewActivity.start(this, null, adInfo.outerUrl!!)
                    }
                }
                binding.lyAdList.addView(view)
            }
        }
    }

    private fun showRelatedArticles(relatedArticles: List<ArticleInfo>) {
        if (relatedArticles.isEmpty()) {
            binding.relatedRegion.visibility = View.GONE
        } else {
            binding.relatedRegion.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(this)
            binding.linearlayoutRelatedArticle.removeAllViews()
            for (article in relatedArticles) {
                val articleItem = inflater.inflate(R.layout.adapter_related_article, null)
                val imgArticle = articleItem.findViewById<ImageView>(R.id.img_article)
                val tvArticleTitle = articleItem.findViewById<TextView>(R.id.tv_article_title)
                tvArticleTitle.text = article.title
                Glide.with(this).load(article.smallImageUrl)
                    .placeholder(R.drawable.default_1)
                    .into(imgArticle)
                articleItem.setOnClickListener { v: View? ->
                    //阅读相关文章点击事件
                    if (article.type == 3) {
                        val intent = Intent(
                            this@ReadArticleDetailActivity,
                            FeatureArticleActivity::class.java
                        )
                        intent.putExtra("articleId", article.articleId)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@ReadArticleDetailActivity, ReadArticleDetailActivity::class.java)
                        intent.putExtra("articleId", article.articleId)
                        startActivity(intent)
                    }
                }
                binding.linearlayoutRelatedArticle.addView(articleItem)
            }
        }
    }

    /**
     * Both follow results post the same event, so other screens reload follow state rather than
     * read a direction from it.
     */
    override fun showAuthorFollowed() {
        EventBus.getDefault().post(AuthorFollowChangedEvent())
    }

    override fun showAuthorUnFollowed() {
        EventBus.getDefault().post(AuthorFollowChangedEvent())
    }

    override fun showLoadingIndicator(showing: Boolean) {
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.appContext, errorDesc)
        // When the detail fails, the page is still loaded, from a placeholder built from the id
        // alone.
        val articleInfo = ArticleInfo(articleId = articleId)
        val mDayNightMode = PreferencesUtils.getPreferenceInt(this, "day_night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        binding.contentWebView.loadUrl(articleInfo.contentUrl+"&dayNight=$mDayNightMode")
    }

    override fun showError(errorCode: Int, errorDesc: String) {
        FixedToastUtils.show(App.appContext, errorDesc)
        // Code 1001 also hides both bottom regions before the page is loaded.
        if (errorCode == 1001) {
            binding.regionBottom.visibility = View.GONE
            binding.llArticleBottom.visibility = View.GONE
        }
        val articleInfo = ArticleInfo(articleId = articleId)
        val mDayNightMode = PreferencesUtils.getPreferenceInt(this, "day_night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        binding.contentWebView.loadUrl(articleInfo.contentUrl+"&dayNight=$mDayNightMode")
    }

    /**
     * After a comment is posted from the dialog, the full comment list opens.
     */
    override fun onCommentSuccess(commentInfo: CommentInfo) {
        articleId?.let { CommentActivity.start(this, it, articleInfo?.title, articleInfo?.author,
            articleInfo?.original
        ) }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCommentCount(events: RxBusUpdateResult) {
        // Only the UPDATE_COMMENT_COUNT type counts; each such event adds one, e.g. 99 becomes 100
        // and the badge shows "99+".
        if (events.updateType == "UPDATE_COMMENT_COUNT") {
            if (++commentCount >= 100) {
                binding.txtCommentNumber.text = "99+"
            } else {
                binding.txtCommentNumber.text = commentCount.toString()
            }
        }
    }


}
