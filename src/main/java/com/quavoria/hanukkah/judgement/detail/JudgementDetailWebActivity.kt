/*
 * Shows one judgement in a web view and lets the user slide to the previous or next judgement of a
 * search result. Two JudgementDetailView instances take turns: one is on screen as centerView and
 * the other waits hidden as nextView, and the two swap roles at the end of each slide. The
 * presenter fetches FullJudgementInfo records by id, using the search conditions passed in at
 * start. onJudgementInfo caches every record but renders only the one whose id matches
 * currentJudgementId. Each slide also prefetches the neighbours, so later slides can render from
 * the cache.
 */
package com.quavoria.hanukkah.judgement.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.WebJudgementBinding
import college.utils.NativeRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.JudgementInfo
import com.quavoria.data.ParagraphInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.folder.FoldersActivity
import com.quavoria.hanukkah.judgement.detail.widget.JudgementDetailView
import com.quavoria.share.GridSharedBottomSheetDialog
import extension.KeyboardUtils
import com.quavoria.util.FixedToastUtils
import java.net.URLEncoder
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetJavaScriptEnabled")
class JudgementDetailWebActivity : BaseActivity(), JudgementDetailContract.JudgementDetailView2, GridSharedBottomSheetDialog.OnShareMenuClick {

    companion object {
        /**
         * Opens the screen with only an id, so pageArea and sortType fall back to 0 in onCreate
         * and searchConditions stays null.
         */
        fun start(context: Context, judgementId: String) {
            val starter = Intent(context, JudgementDetailWebActivity::class.java)
            starter.putExtra("judgementId", judgementId)
            context.startActivity(starter)
        }

        /**
         * The conditions are sent as a JSON string and parsed back with a TypeToken in onCreate.
         * When conditions is null the extra is left out, and the activity then searches without
         * conditions.
         */
        fun startWithConditions(context: Context, judgementId: String, pageArea: Int, sortType: Int, conditions: List<SearchCondition>?, bundle: Bundle?) {
            val starter = Intent(context, JudgementDetailWebActivity::class.java)
            starter.putExtra("judgementId", judgementId)
            starter.putExtra("sortType", sortType)
            starter.putExtra("pageArea", pageArea)
            if (conditions != null) {
                starter.putExtra("searchConditions", Gson().toJson(conditions))
            }
            context.startActivity(starter)
        }
    }
    private lateinit var binding: WebJudgementBinding
    /**
     * Holds the id of the latest presenter result, even when that result was a prefetch. It is
     * compared with currentJudgementId to decide whether the result goes on screen.
     */
    private var lastLoadedId: String? = null
    /**
     * pageArea and sortType go unchanged into every presenter search. When the user navigates,
     * pageArea is replaced by the neighbour's nextArea or previousArea.
     */
    private var pageArea = 0
    private var sortType = 0
    private var searchConditions: ArrayList<SearchCondition>? = null
    var currentJudgementId: String? = null
    private var paragraphs: List<ParagraphInfo>? = null
    private var mCurrentJudgeInfo: FullJudgementInfo? = null
    var progressBar: ProgressBar? = null
    /**
     * Cache keyed by judgement id. Only onJudgementInfo writes to it, and entries are never
     * removed, so revisiting a judgement reads the stored record.
     */
    private val judgementInfoMap: HashMap<String, FullJudgementInfo> = hashMapOf()

    /**
     * Rebuilds the drawer's guide list from scratch, and a null list leaves it empty. Tapping an
     * entry calls the page's gotoLocation with that paragraph's type and then toggles the drawer
     * shut.
     */
    private fun showParagraphs(paragraphs: List<ParagraphInfo>?) {
        binding.addGuideItem.removeAllViews()
        paragraphs?.let {
            for (paragraph in it) {
                val textView = TextView(this)
                textView.setOnClickListener {
                    val typeId = paragraph.type
                    // Runs on whichever view holds the judgementDetailViewCurrent role at tap
                    // time. The type is inserted between single quotes in a javascript: URL.
                    judgementDetailViewCurrent.contentWebView.loadUrl("javascript:(gotoLocation('$typeId'))")
                    toogleDrawer()
                }
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(20, 30, 0, 20)
                textView.text = "  - " + paragraph.typeText
                textView.setTextColor(ContextCompat.getColor(this, R.color.article_list_title))
                textView.textSize = 20f
                textView.layoutParams = layoutParams
                binding.addGuideItem.addView(textView)
            }
        }
    }

    /**
     * Delegates.notNull throws if these are read before they are set. The presenter is set in
     * onCreate, and the views are set in initView.
     */
    private var presenter: JudgementDetailContract.JudgementDetailPresenter by Delegates.notNull()
    var judgementDetailViewCurrent: JudgementDetailView by Delegates.notNull()
    var judgementDetailViewNext: JudgementDetailView by Delegates.notNull()
    var contentView: JudgementDetailView by Delegates.notNull()
    /**
     * centerView and nextView point at the same two objects as judgementDetailViewCurrent and
     * judgementDetailViewNext. Both pairs are swapped together when an animation ends.
     */
    var centerView: View by Delegates.notNull()
    var nextView: View by Delegates.notNull()
    /**
     * Keyword query from buildKeywordQuery. Only the first detail view receives it, in initView.
     */
    var conditions: String = ""

    /**
     * Returns silently when the current judgement is not cached or has no nextId. Otherwise it
     * moves currentJudgementId and pageArea to the next judgement first, so that any result
     * arriving later matches the new id in onJudgementInfo.
     */
    private fun showNextJudgement() {

        val fullJudgementInfo: FullJudgementInfo? = judgementInfoMap.get(currentJudgementId)
        if (fullJudgementInfo == null) {
            return
        }

        if (TextUtils.isEmpty(fullJudgementInfo.nextId)) {
            return
        }

        currentJudgementId = fullJudgementInfo.nextId
        pageArea = fullJudgementInfo.nextArea

        // If the next judgement is cached, it is loaded into the hidden view now, and the buttons
        // and favourite state are updated. If it is not cached, the slide still runs and the fetch
        // happens when the animation ends.
        val nextJudgeMentInfo = judgementInfoMap.get(currentJudgementId)
        if (nextJudgeMentInfo != null) {
            binding.favoriteButton.isSelected = nextJudgeMentInfo.isWatched

            showParagraphs(nextJudgeMentInfo.paragraphs)
            judgementDetailViewNext.centerJudgementInfos = nextJudgeMentInfo
            judgementDetailViewNext.loadJudgementPage(currentJudgementId, binding.nextButton)
            contentView = judgementDetailViewCurrent
            if (TextUtils.isEmpty(nextJudgeMentInfo.nextId)) {
                binding.nextButton.visibility = View.INVISIBLE
            } else {
                binding.nextButton.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(nextJudgeMentInfo.previousId)) {
                binding.previousButton.visibility = View.INVISIBLE
            } else {
                binding.previousButton.visibility = View.VISIBLE
            }
            // Prefetches only neighbours missing from the cache. Their results come back through
            // onJudgementInfo, which stores them without rendering because their ids differ from
            // currentJudgementId.
            if (!TextUtils.isEmpty(nextJudgeMentInfo.nextId) && judgementInfoMap[nextJudgeMentInfo.nextId] == null) {
                presenter.searchWithConditions(nextJudgeMentInfo.nextId!!, searchConditions, nextJudgeMentInfo.nextArea, sortType, null)
            }
            if (!TextUtils.isEmpty(nextJudgeMentInfo.previousId) && judgementInfoMap[nextJudgeMentInfo.previousId] == null) {
                presenter.searchWithConditions(nextJudgeMentInfo.previousId!!, searchConditions, nextJudgeMentInfo.previousArea, sortType, null)
            }

        }

        val screenWidth: Int = KeyboardUtils.getScreenWidth(this)
        // The incoming view moves from one screen width to the right back to 0, while the outgoing
        // one moves from 0 to minus one width. For example, with a width of 1080 the incoming view
        // starts 1080 px right and the old one ends 1080 px left, both over 400 ms.
        val nextAnim: TranslateAnimation = TranslateAnimation(screenWidth.toFloat(), 0f, 0f, 0f)
        val preAnim: TranslateAnimation = TranslateAnimation(0f, (-screenWidth).toFloat(), 0f, 0f)
        nextAnim.duration = 400
        preAnim.duration = 400

        nextAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                centerView.visibility = View.VISIBLE
                nextView.visibility = View.VISIBLE
            }

            // Swaps both pairs so that "current" and "center" again name the visible view, then
            // hides the other one. An uncached id is fetched here, and onJudgementInfo renders it
            // into the new current view. A record that arrived during the slide is rendered
            // through the else branch.
            override fun onAnimationEnd(animation: Animation) {
                val view: View = centerView
                centerView = nextView
                nextView = view
                val temp: JudgementDetailView = judgementDetailViewCurrent
                judgementDetailViewCurrent = judgementDetailViewNext
                judgementDetailViewNext = temp
                centerView.visibility = View.VISIBLE
                nextView.visibility = View.GONE
                if (judgementInfoMap[currentJudgementId] == null) {
                    val tempId: String? = currentJudgementId
                    presenter.searchWithConditions(tempId!!, searchConditions, pageArea, sortType, null)
                } else if (nextJudgeMentInfo == null) {
                    onJudgementInfo(judgementInfoMap[currentJudgementId]!!)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Both animations start together 800 ms after the tap. The incoming view is started and
        // the outgoing one only gets its animation set.
        Handler().postDelayed({
            nextView.startAnimation(nextAnim)
            centerView.setAnimation(preAnim)
        }, 800)
    }

    /**
     * Same flow as showNextJudgement with the directions reversed. The cached record goes into
     * judgementDetailViewNext together with previousButton.
     */
    private fun showPreviousJudgement() {
        val fullJudgementInfo: FullJudgementInfo? = judgementInfoMap[currentJudgementId]
        if (fullJudgementInfo == null || TextUtils.isEmpty(fullJudgementInfo.previousId)) {
            return
        }
        currentJudgementId = fullJudgementInfo.previousId
        pageArea = fullJudgementInfo.previousArea

        val previousJudgeMentInfo: FullJudgementInfo? = judgementInfoMap.get(currentJudgementId)
        if (previousJudgeMentInfo != null) {
            showParagraphs(previousJudgeMentInfo.paragraphs)
            binding.favoriteButton.isSelected = previousJudgeMentInfo.isWatched
            judgementDetailViewNext.centerJudgementInfos = previousJudgeMentInfo
            judgementDetailViewNext.loadJudgementPage(currentJudgementId, binding.previousButton)
            contentView = judgementDetailViewNext

            if (TextUtils.isEmpty(previousJudgeMentInfo.nextId)) {
                binding.nextButton.visibility = View.INVISIBLE
            } else {
                binding.nextButton.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(previousJudgeMentInfo.previousId)) {
                binding.previousButton.visibility = View.INVISIBLE
            } else {
                binding.previousButton.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(previousJudgeMentInfo.nextId) && judgementInfoMap[previousJudgeMentInfo.nextId] == null) {
                presenter.searchWithConditions(previousJudgeMentInfo.nextId!!, searchConditions, previousJudgeMentInfo.nextArea, sortType, null)
            }
            if (!TextUtils.isEmpty(previousJudgeMentInfo.previousId) && judgementInfoMap[previousJudgeMentInfo.previousId] == null) {
                presenter.searchWithConditions(previousJudgeMentInfo.previousId!!, searchConditions, previousJudgeMentInfo.previousArea, sortType, null)
            }
        }

        val screenWidth: Int = KeyboardUtils.getScreenWidth(this)
        // The incoming view comes from one width to the left (-1080 → 0 for a width of 1080), and
        // the old one leaves to the right (0 → 1080).
        val nextAnim: TranslateAnimation = TranslateAnimation((-screenWidth).toFloat(), 0f, 0f, 0f)
        val preAnim: TranslateAnimation = TranslateAnimation(0F, screenWidth.toFloat(), 0f, 0f)
        nextAnim.duration = 400
        preAnim.duration = 400

        nextAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                centerView.visibility = View.VISIBLE
                nextView.visibility = View.VISIBLE
            }

            // Same role swap and late fetch as in showNextJudgement, keyed on
            // previousJudgeMentInfo.
            override fun onAnimationEnd(animation: Animation) {
                val view: View = centerView
                centerView = nextView
                nextView = view
                val temp: JudgementDetailView = judgementDetailViewCurrent
                judgementDetailViewCurrent = judgementDetailViewNext
                judgementDetailViewNext = temp
                centerView.visibility = View.VISIBLE
                nextView.visibility = View.GONE
                if (judgementInfoMap[currentJudgementId] == null) {
                    val tempId: String? = currentJudgementId
                    presenter.searchWithConditions(tempId!!, searchConditions, pageArea, sortType, null)
                } else if (previousJudgeMentInfo == null) {
                    onJudgementInfo(judgementInfoMap[currentJudgementId]!!)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        Handler().postDelayed({
            nextView.startAnimation(nextAnim)
            centerView.setAnimation(preAnim)
        }, 800)
    }

    /**
     * Every result is cached and becomes mCurrentJudgeInfo, prefetched neighbours included. Only
     * the record matching currentJudgementId updates the guide, the current view and the favourite
     * button. A null currentJudgementId never matches.
     */
    override fun onJudgementInfo(judgementInfo: FullJudgementInfo) {
        judgementInfoMap[judgementInfo.id] = judgementInfo
        lastLoadedId = judgementInfo.id
        mCurrentJudgeInfo = judgementInfo

        if (currentJudgementId.equals(lastLoadedId)) {
            paragraphs = judgementInfo.paragraphs
            if (paragraphs != null) {
                showParagraphs(paragraphs)
            }
            judgementDetailViewCurrent.centerJudgementInfos = judgementInfo
            judgementDetailViewCurrent.loadJudgementPage(lastLoadedId, null)
            contentView = judgementDetailViewCurrent
            binding.favoriteButton.isSelected = judgementInfo.isWatched
        }
    }

    /**
     * Passes px to the page's changeFontSize as a quoted string, on the current view only.
     */
    override fun changeFontSize(px: String) {
        judgementDetailViewCurrent.contentWebView.loadUrl("javascript:(changeFontSize('$px'))")
    }

    override fun showError(errorDesc: String) {
    }

    override fun showLoadingIndicator(show: Boolean) {
    }

    /**
     * Builds one "keywords=" pair per condition, with the label URL-encoded as UTF-8 and each pair
     * ending in "&". For example, labels "a b" and "c" give "keywords=a+b&keywords=c&", and an
     * empty list gives "". A null label throws.
     */
    private fun buildKeywordQuery(conditions: ArrayList<SearchCondition>): String {
        val stringBuffer = StringBuffer()
        for (condition in conditions) {
            val keyword = condition.label!!
            stringBuffer.append("keywords=${URLEncoder.encode(keyword, "UTF-8")}&")
        }
        return stringBuffer.toString()
    }

    /**
     * Reads the record from the cache again, because mCurrentJudgeInfo may hold a prefetched
     * neighbour. The login check comes before the null check, so a logged-out user is sent to
     * login even when nothing is loaded.
     */
    fun fav(v: View) {
        mCurrentJudgeInfo = judgementInfoMap[currentJudgementId]
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(this)
            return
        }
        if (mCurrentJudgeInfo == null) {
            return
        }
        // Copies the summary fields into a JudgementInfo. It is sent to FoldersActivity as JSON
        // under requestCode, and trialRound is turned into text.
        val judgementInfo = JudgementInfo(mCurrentJudgeInfo!!.id)
        judgementInfo.id = mCurrentJudgeInfo!!.id
        judgementInfo.title = mCurrentJudgeInfo!!.title
        judgementInfo.court = mCurrentJudgeInfo!!.court
        judgementInfo.caseNumber = mCurrentJudgeInfo!!.caseNumber
        judgementInfo.trialRound = mCurrentJudgeInfo!!.trialRound.toString()
        judgementInfo.caseType = mCurrentJudgeInfo!!.caseType
        judgementInfo.judgementDate = mCurrentJudgeInfo!!.judgementDate
        val starter = Intent(this, FoldersActivity::class.java)
        starter.putExtra("judgementInfo", Gson().toJson(judgementInfo))
        startActivityForResult(starter, requestCode)
    }

    fun initView() {
        EventBus.getDefault().register(this)
        judgementDetailViewCurrent = binding.firstJudgementInfoView
        judgementDetailViewNext = binding.secondJudgementInfoView
        judgementDetailViewCurrent.attachActivity(this)
        judgementDetailViewNext.attachActivity(this)
        centerView = judgementDetailViewCurrent
        nextView = judgementDetailViewNext
        nextView.visibility = View.GONE
        judgementDetailViewCurrent.currentJudgementId = currentJudgementId
        judgementDetailViewCurrent.conditions = conditions
        progressBar = findViewById(R.id.progressbar)
        progressBar?.visibility = View.VISIBLE
        // Posting the call delays the scroll until the view has been laid out.
        binding.nestedScrollView.post { scrollToTop() }
    }

    /**
     * Flips the watched flag on mCurrentJudgeInfo, then syncs the button and shows the matching
     * toast: success when watched, cancel when not.
     */
    override fun judgementFavResult() {
        if (mCurrentJudgeInfo != null) {
            mCurrentJudgeInfo!!.isWatched = !mCurrentJudgeInfo!!.isWatched
        }
        binding.favoriteButton.isSelected = mCurrentJudgeInfo!!.isWatched
        if (mCurrentJudgeInfo == null || mCurrentJudgeInfo!!.isWatched) {
            FixedToastUtils.show(App.getContext(), R.string.favorite_sucess)
        } else {
            FixedToastUtils.show(App.getContext(), R.string.favorite_cancel)
        }
    }

    /**
     * Acts only when both requestCode and resultCode equal requestCode (2000). It then shows the
     * inverse of the cached flag without changing the flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            if (mCurrentJudgeInfo != null) {
                binding.favoriteButton.isSelected = !mCurrentJudgeInfo!!.isWatched
            }
        }
    }

    /**
     * setStatusBarTransparent runs before super.onCreate. The presenter is created before the
     * null-id return, so onDestroy can always call presenter.onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        binding = WebJudgementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = ""

        currentJudgementId = intent.getStringExtra("judgementId")
        pageArea = intent.getIntExtra("pageArea", 0)
        sortType = intent.getIntExtra("sortType", 0)
        val searchConditionsJson = intent.getStringExtra("searchConditions")

        presenter = JudgementDetailPresenter(this)
        if (!TextUtils.isEmpty(searchConditionsJson)) {
            val gson = Gson()
            // The TypeToken keeps the generic type, so Gson builds SearchCondition elements
            // instead of plain maps.
            val searchConditionTypeToken = object : TypeToken<ArrayList<SearchCondition?>?>() {}.type
            searchConditions = gson.fromJson(searchConditionsJson, searchConditionTypeToken)
        }
        // Without an id the screen stays empty: initView, setListener and the first search are
        // skipped.
        if (currentJudgementId == null) {
            return
        }
        if (searchConditions != null) {
            conditions = buildKeywordQuery(searchConditions!!)
        }
        // The night mask covers the content until showAnimation fades it out.
        binding.nightMask.visibility = View.VISIBLE
        initView()
        setListener()

        presenter.searchWithConditions(currentJudgementId!!, searchConditions, pageArea, sortType, null)
    }

    /**
     * The null-id check covers the case where onCreate returned early and the views were never
     * assigned. Each WebView is detached from its parent, stopped, has JavaScript turned off, has
     * its history cleared and is then destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        EventBus.getDefault().unregister(this)
        if (currentJudgementId == null) {
            return
        }
        judgementDetailViewCurrent.headerMap.clear()
        for (detailView in arrayOf(judgementDetailViewCurrent, judgementDetailViewNext)) {
            if (detailView.contentWebView.getParent() != null) {
                val parent: ViewGroup = detailView.contentWebView.getParent() as ViewGroup
                parent.removeView(detailView.contentWebView)
            }
            detailView.contentWebView.stopLoading()
            val webSettings: WebSettings? = detailView.contentWebView.getSettings()
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(false)
            }
            detailView.contentWebView.clearHistory()
            detailView.contentWebView.removeAllViews()
            detailView.contentWebView.destroy()
        }

    }

    private fun scrollToTop() {
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * Used both as the request code sent to FoldersActivity and as the result code expected back
     * in onActivityResult.
     */
    private var requestCode = 2000

    fun setListener() {
        // The share sheet opens only once the current judgement is cached.
        binding.actionBar.menuIcon.setOnClickListener {
            if (judgementInfoMap[currentJudgementId] != null) {
                GridSharedBottomSheetDialog.showBottom(this, 4, judgementInfoMap[currentJudgementId], null, this)
            }
        }
        binding.guideButton.setOnClickListener { v -> toogleDrawer() }
        // Scrolls the current WebView to the top 300 ms after the tap.
        binding.topButton.setOnClickListener { v ->
            Handler().postDelayed({
                scrollContentToTop()
            }, 300)
        }
        binding.previousButton.setOnClickListener { v -> showPreviousJudgement() }
        binding.nextButton.setOnClickListener { v -> showNextJudgement() }
    }

    /**
     * Fades nightMask from alpha 1 to 0 over 200 ms, then sets it to GONE so it no longer covers
     * the content.
     */
    fun showAnimation() {
        val objectAnimator = ObjectAnimator.ofFloat(binding.nightMask, "alpha", 1.0f, 0f)
        objectAnimator.setDuration(200)
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.nightMask.setVisibility(View.GONE)
            }
        })
        objectAnimator.start()
    }

    private fun scrollContentToTop() {
        judgementDetailViewCurrent.contentWebView.scrollTo(0, 0)
    }

    /**
     * Opens the right drawer when it is closed and closes it when it is open. Both the guide
     * button and the paragraph entries use it.
     */
    private fun toogleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.rightDrawerLayout)) {
            binding.drawerLayout.closeDrawer(binding.rightDrawerLayout)
        } else {
            binding.drawerLayout.openDrawer(binding.rightDrawerLayout)
        }
    }

    /**
     * All three subscribers take RxBusUpdateResult, so EventBus passes each posted event to every
     * one of them and each filters on updateType. On "pay_success" the current judgement is
     * fetched again with the same parameters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStatus(status: RxBusUpdateResult) {
        if (status.updateType == "pay_success") {
            presenter.searchWithConditions(currentJudgementId!!, searchConditions, pageArea, sortType, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshExperience(status: RxBusUpdateResult) {
        // Reloads only the web view in the current role.
        if (status.updateType == "refreshcommentlist") {
            judgementDetailViewCurrent.contentWebView.reload()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateButtonText(status: RxBusUpdateResult) {
        if (status.updateType == "updatebuttontext") {
            // Calls the page's changeButtonText with status.obj and a fixed label, both quoted
            // inside a javascript: URL.
            judgementDetailViewCurrent.contentWebView.loadUrl("javascript:(changeButtonText('${status.obj}','审核中'))")
        }
    }
}
