/*
 * Shows one court judgement at a time and lets the user page to its previous or next neighbour
 * with a sliding animation. Two JudgementInfoView pages, each inside a SwipeRefreshLayout, trade
 * roles: the visible one is centerView and the hidden one is nextView, and their references are
 * swapped after each slide. The presenter delivers results through onJudgementInfo, which caches
 * every judgement by id in map, renders it only if it is the one currently shown, and preloads
 * neighbours that are not cached yet. Navigation, favouriting and sharing all read from that
 * cache, keyed by currentJudgementId.
 */
package com.quavoria.hanukkah.judgement.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.SwipebackActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.ParagraphInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.judgement.detail.widget.JudgementInfoView
import com.quavoria.share.SharedBottomSheetDialog
import com.quavoria.user.LoginActivity
import com.quavoria.util.BottomPopMenu
import com.quavoria.util.RxBus
import kotlin.properties.Delegates
import org.jetbrains.anko.toast
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Acts as the view for JudgementDetailPresenter and as the listener for the font-size
 * BottomPopMenu. Layout click handlers such as back, fav, share and guideShow take a View argument
 * so they can be bound from XML.
 */
class JudgementDetailActivity : BaseActivity(), JudgementDetailContract.JudgementDetailView2,BottomPopMenu.OnBottomMenuClick {
    override fun onClickView(textView: TextView?, view: ImageButton?) {
    }

    /**
     * The px argument is not used. The current page re-reads its font size on its own.
     */
    override fun changeFontSize(px : String){
        judgementDetailViewCurrent.refreshFontSize()
    }
    /**
     * Holds the RxBus stream registered in rxBusListener. It stays null until that method runs.
     */
    private var addOb: Observable<String>? = null
    /**
     * Points to the page that is on screen now. showNextView and showPrevious swap it with
     * judgementDetailViewNext at the end of each slide, so neither field stays tied to one layout
     * id.
     */
    var judgementDetailViewCurrent: JudgementInfoView by Delegates.notNull()

    var judgementDetailViewNext: JudgementInfoView by Delegates.notNull()

    /**
     * These are the SwipeRefreshLayout containers of the two pages. They are swapped together with
     * the JudgementInfoView fields, so centerView always wraps judgementDetailViewCurrent.
     */
    var centerView: View by Delegates.notNull()
    var nextView: View by Delegates.notNull()

    /**
     * Set to the id of the last judgement the presenter delivered. This can be a preloaded
     * neighbour, so it can differ from currentJudgementId.
     */
    private var judgementId: String? = null
    /**
     * The id of the judgement the user is looking at. Navigation moves it to nextId or previousId
     * before any data for that id has arrived.
     */
    var currentJudgementId: String? = null
    /**
     * This paging position is passed back to the presenter with each load. Navigation takes it
     * from nextArea or previousArea of the judgement being left.
     */
    private var pageArea: Int = 0

    var contentView: JudgementInfoView by Delegates.notNull()
    private var sortType = 0
    /**
     * Caches judgements by id for the life of the activity. A missing key means the judgement has
     * not been loaded yet, and every preload check relies on that.
     */
    private val map = HashMap<String, FullJudgementInfo>()
    /**
     * Remembers which judgement a favourite request was sent for. judgementFavResult can then flip
     * that one even if the user has paged away in the meantime.
     */
    var centerJudgementInfos: FullJudgementInfo? = null
    private var presenter : JudgementDetailContract.JudgementDetailPresenter by Delegates.notNull()
    private var paragraphInfos: List<ParagraphInfo>? = null
    private var judgementSearchConditions: List<SearchCondition>? = null
    var bottomMenu : BottomPopMenu? = null
    companion object {
        /**
         * Opens the screen with only an id. Sort type and page area then default to 0 in onCreate,
         * and no search conditions are set.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, JudgementDetailActivity::class.java)
            intent.putExtra("judgementId", id)
            context.startActivity(intent)
        }

        /**
         * The search conditions are sent as a JSON string, because the Intent cannot carry the
         * list directly. onCreate turns the string back into a list. The bundle argument is not
         * read.
         */
        fun start(context: Context,id: String,pageArea : Int,sortType: Int,judgementSearchConditions : List<SearchCondition>?,bundle: Bundle?) {
            val intent = Intent(context, JudgementDetailActivity::class.java)
            intent.putExtra("judgementId", id)
            intent.putExtra("sortType",sortType)
            intent.putExtra("pageArea",pageArea)
            if (judgementSearchConditions != null) {
                val json = Gson().toJson(judgementSearchConditions)
                intent.putExtra("searchConditions",json)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The status bar is made transparent before super.onCreate runs. The views must exist, through
     * initView, before the first load can show its result.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_judgement_detail)
        initView()
        presenter = JudgementDetailPresenter(this)
        currentJudgementId = intent.getStringExtra("judgementId")
        pageArea = intent.getIntExtra("pageArea",0)
        sortType = intent.getIntExtra("sortType",0)
        val json = intent.getStringExtra("searchConditions")

        // The extra is absent when the conditions were null or the short start was used. In that
        // case judgementSearchConditions stays null and is passed on as null.
        if (!TextUtils.isEmpty(json)) {
            val type = object : TypeToken<List<SearchCondition?>?>() {}.type
            judgementSearchConditions = Gson().fromJson(json,type)
        }


        // Nothing is loaded without an id, and the screen stays empty.
        if (!TextUtils.isEmpty(currentJudgementId)) {
            presenter.loadJudgementDetail(
                currentJudgementId!!,
                judgementSearchConditions, pageArea, sortType,
                null
            )
        }

    }

    /**
     * Both pages get the same refresh colours, so the spinner looks the same whichever page is on
     * screen. The second page starts hidden (GONE) until the first slide.
     */
    private fun initView() {
        judgementDetailViewCurrent = findViewById<JudgementInfoView>(R.id.judgementInfoView1)
        judgementDetailViewNext = findViewById<JudgementInfoView>(R.id.judgementInfoView2)
        judgementDetailViewCurrent.setActivity(this)
        judgementDetailViewNext.setActivity(this)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout1).setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(this, R.color.main_item)
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout2).setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(this, R.color.main_item)
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout1).setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.main_green
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout2).setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.main_green
            )
        )

        centerView = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout1)
        nextView = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout2)
        nextView.visibility = View.GONE


        setListener()
    }

    /**
     * Each arrow button acts only when the current judgement is cached and has a neighbour id. A
     * tap made before the first result arrives, or at either end of the list, does nothing.
     */
    fun setListener() {
        findViewById<Button>(R.id.btnPrevious).setOnClickListener(View.OnClickListener { v ->
            if (map[currentJudgementId] != null) {
                val jinfo = map[currentJudgementId]
                if (!TextUtils.isEmpty(jinfo?.previousId)) showPrevious()
            }
        })
        findViewById<Button>(R.id.btnNext).setOnClickListener(View.OnClickListener { v ->
            if (map[currentJudgementId] != null) {
                val jinfo = map[currentJudgementId]
                if (!TextUtils.isEmpty(jinfo?.nextId)) showNextView()
            }
        })

        findViewById<ImageButton>(R.id.img_btn_top).setOnClickListener(View.OnClickListener { v -> judgementDetailViewCurrent.scrollToTop() })

        // One menu instance is reused for every tap on the font-size button. Its callbacks come
        // back through changeFontSize and onClickView.
        bottomMenu =  BottomPopMenu()
        bottomMenu?.setListener(this)

        findViewById<ImageButton>(R.id.imgBtnFontSize).setOnClickListener{ v -> bottomMenu?.show(this,false,false) }



    }

    /**
     * This runs for every result, including the neighbours that are preloaded. So it stores the
     * judgement first and stops unless the judgement matches currentJudgementId.
     */
    override fun onJudgementInfo(judgementInfo: FullJudgementInfo) {
        map[judgementInfo.id] = judgementInfo
        judgementId = judgementInfo.id
        // Only the judgement currently shown is rendered; others are just cached
        if (currentJudgementId != judgementId) return
        paragraphInfos = judgementInfo.paragraphs
        paragraphInfos?.let { createJudgementGuideItem(it) }
        judgementDetailViewCurrent.setJudgementInfo(judgementInfo)
        judgementDetailViewCurrent.setJudgementSearchConditions(judgementSearchConditions)
        contentView = judgementDetailViewCurrent
        findViewById<ImageButton>(R.id.imgBtnFavorite).setSelected(judgementInfo.isWatched)
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the other button
        // does not shift.
        if (TextUtils.isEmpty(judgementInfo.nextId)) {
            (findViewById<View>(R.id.btnNext) as Button).visibility = View.INVISIBLE
        } else {
            (findViewById<View>(R.id.btnNext) as Button).visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(judgementInfo.previousId)) {
            (findViewById<View>(R.id.btnPrevious) as Button).visibility = View.INVISIBLE
        } else {
            (findViewById<View>(R.id.btnPrevious) as Button).visibility = View.VISIBLE
        }

        // Preload the neighbouring judgements that are not cached yet
        if (!TextUtils.isEmpty(judgementInfo.nextId)  && map[judgementInfo.nextId] == null) {
            presenter.loadJudgementDetail(
                judgementInfo.nextId!!,
                judgementSearchConditions,
                judgementInfo.nextArea, sortType,
                null
            )
        }
        if (!TextUtils.isEmpty(judgementInfo.previousId) && map[judgementInfo.previousId] == null) {
            presenter!!.loadJudgementDetail(
                judgementInfo.previousId!!,
                judgementSearchConditions,
                judgementInfo.previousArea, sortType,
                null
            )
        }
    }

    override fun showError(errorDesc: String) {
        toast(errorDesc)
    }

    /**
     * Both spinners follow the same state. The calls are posted to each layout's message queue, so
     * setRefreshing runs once the view is ready, even during layout.
     */
    override fun showLoadingIndicator(active: Boolean) {
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout1) != null) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout1)?.post {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout1)?.setRefreshing(
                    active
                )
            }
        }
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout2) != null) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout2)?.post {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout2)?.setRefreshing(
                    active
                )
            }
        }
    }

    /**
     * Finishes the activity, and runs a shared-element return transition if there is one.
     */
    fun back(view: View) {
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * The judgement is taken from the cache before the login check. Without a logged-in user, the
     * login screen opens and no request is sent. The second argument asks for the opposite state:
     * 0 when the judgement is watched now, 1 when it is not.
     */
    fun fav(view: View) {
        centerJudgementInfos = map[currentJudgementId]
        if (UserSessionCache.getLoginUserInfo() == null) {
            LoginActivity.start(this)
            return
        }
        centerJudgementInfos?.let {
            presenter!!.favJudgement(
                it.id,
                if (it.isWatched!!) 0 else 1,
                it.court,
                it.caseNumber,
                it.title,
                it.judgementDate
            )
        }
    }

    /**
     * The cached object is flipped locally, with no reload. The star is updated only if that
     * judgement is still on screen. The toast shows the new state either way.
     */
    override fun judgementFavResult() {
        centerJudgementInfos?.isWatched = !centerJudgementInfos?.isWatched!!
        if (centerJudgementInfos?.id == currentJudgementId) {
            findViewById<ImageButton>(R.id.imgBtnFavorite).setSelected(centerJudgementInfos?.isWatched!!)
        }
        if (centerJudgementInfos?.isWatched!!) {
            toast(R.string.favorite_sucess)
        } else {
            toast(R.string.favorite_cancel)
        }
    }

    /**
     * Example: current A has nextId B. If B is cached, the hidden page is filled with B before the
     * slide starts. If B is not cached, the slide shows the hidden page as it is, and B is
     * requested after the swap.
     */
    fun showNextView() {
        val info = map[currentJudgementId]
        if (info != null && !TextUtils.isEmpty(info.nextId)) {
            currentJudgementId = info.nextId
            pageArea = info.nextArea
            val nextInfo = map[currentJudgementId]
            if (nextInfo != null) {
                findViewById<ImageButton>(R.id.imgBtnFavorite).setSelected(nextInfo.isWatched)
                judgementDetailViewNext.setJudgementInfo(nextInfo)
                contentView = judgementDetailViewCurrent
                createJudgementGuideItem(nextInfo.paragraphs)
                if (TextUtils.isEmpty(nextInfo.nextId)) {
                    (findViewById<View>(R.id.btnNext) as Button).visibility = View.INVISIBLE
                } else {
                    (findViewById<View>(R.id.btnNext) as Button).visibility = View.VISIBLE
                }
                if (TextUtils.isEmpty(nextInfo.previousId)) {
                    (findViewById<View>(R.id.btnPrevious) as Button).visibility = View.INVISIBLE
                } else {
                    (findViewById<View>(R.id.btnPrevious) as Button).visibility = View.VISIBLE
                }
                // These preloads mirror onJudgementInfo, because a cached judgement shown here
                // does not pass through that method.
                if (!TextUtils.isEmpty(nextInfo.nextId)  && map[nextInfo.nextId] == null) {
                    presenter!!.loadJudgementDetail(
                        nextInfo.nextId!!,
                        judgementSearchConditions,
                        nextInfo.nextArea, sortType,
                        null
                    )
                }
                if (!TextUtils.isEmpty(nextInfo.previousId) && map[nextInfo.previousId] == null) {
                    presenter!!.loadJudgementDetail(
                        nextInfo.previousId!!,
                        judgementSearchConditions,
                        nextInfo.previousArea, sortType,
                        null
                    )
                }
            }


            // The hidden page slides in from the right edge (+width to 0) while the visible page
            // slides out to the left (0 to -width). Both take 400 ms, so they move together.
            val width = SwipebackActivity.getScreenWidth(this)
            val anim1 = TranslateAnimation(width.toFloat(), 0f, 0f, 0f)
            val anim2 = TranslateAnimation(0f, -width.toFloat(), 0f, 0f)
            anim1.duration = 400
            anim2.duration = 400

            // Only anim1 has a listener, so the swap happens once per slide, when the incoming
            // page has arrived.
            anim1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    centerView.visibility = View.VISIBLE
                    nextView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Swap the two pages so the one slid in becomes the current one
                    val tempView = centerView
                    centerView = nextView
                    nextView = tempView

                    val tempJudView = judgementDetailViewCurrent
                    judgementDetailViewCurrent = judgementDetailViewNext
                    judgementDetailViewNext = tempJudView

                    centerView.visibility = View.VISIBLE
                    nextView.visibility = View.GONE

                    // After the swap, an id with no data is requested. If the data was missing
                    // when the slide began but arrived during the 400 ms, onJudgementInfo is
                    // called again to render it into the new current page.
                    if (map[currentJudgementId] == null) {
                        presenter!!.loadJudgementDetail(
                            currentJudgementId!!,
                            judgementSearchConditions, pageArea, sortType,
                            findViewById<Button>(R.id.btnNext)
                        )
                    } else if (nextInfo == null) {
                        map[currentJudgementId]?.let { onJudgementInfo(it) }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // The incoming page starts its animation now. The outgoing page has anim2 attached and
            // moves on its next draw.
            nextView.startAnimation(anim1)
            centerView.setAnimation(anim2)
            (findViewById<View>(R.id.btnNext) as Button).isEnabled = true
        }
    }

    /**
     * Mirrors showNextView in the other direction. The previous page is filled into the hidden
     * page and enters from the left.
     */
    fun showPrevious() {
        val info = map[currentJudgementId]
        if (info != null && !TextUtils.isEmpty(info.previousId)) {
            currentJudgementId = info.previousId
            pageArea = info.previousArea
            val previousInfo = map[currentJudgementId]
            if (previousInfo != null) {
                findViewById<ImageButton>(R.id.imgBtnFavorite).setSelected(previousInfo.isWatched)
                judgementDetailViewNext.setJudgementInfo(previousInfo)
                contentView = judgementDetailViewNext
                createJudgementGuideItem(previousInfo.paragraphs)
                if (TextUtils.isEmpty(previousInfo.nextId)) {
                    (findViewById<View>(R.id.btnNext) as Button).visibility = View.INVISIBLE
                } else {
                    (findViewById<View>(R.id.btnNext) as Button).visibility = View.VISIBLE
                }
                if (TextUtils.isEmpty(previousInfo.previousId)) {
                    (findViewById<View>(R.id.btnPrevious) as Button).visibility = View.INVISIBLE
                } else {
                    (findViewById<View>(R.id.btnPrevious) as Button).visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(previousInfo.nextId)  && map[previousInfo.nextId] == null) {
                    presenter!!.loadJudgementDetail(
                        previousInfo.nextId!!,
                        judgementSearchConditions,
                        previousInfo.nextArea, sortType,
                        null
                    )
                }
                if (!TextUtils.isEmpty(previousInfo.previousId) && map[previousInfo.previousId] == null) {
                    presenter!!.loadJudgementDetail(
                        previousInfo.previousId!!,
                        judgementSearchConditions,
                        previousInfo.previousArea, sortType,
                        null
                    )
                }
            }


            val width = SwipebackActivity.getScreenWidth(this)
            // The hidden page enters from the left edge (-width to 0) while the visible page
            // leaves to the right (0 to width).
            val anim1 = TranslateAnimation(-width.toFloat(), 0f, 0f, 0f)
            val anim2 = TranslateAnimation(0f, width.toFloat(), 0f, 0f)
            anim1.duration = 400
            anim2.duration = 400
            anim1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    centerView.visibility = View.VISIBLE
                    nextView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Swap the two pages so the one slid in becomes the current one
                    val tempView = centerView
                    centerView = nextView
                    nextView = tempView


                    val tempJudView = judgementDetailViewCurrent
                    judgementDetailViewCurrent = judgementDetailViewNext
                    judgementDetailViewNext = tempJudView


                    centerView.visibility = View.VISIBLE
                    nextView.visibility = View.GONE

                    // After the swap, this loads or renders the judgement that is now current, in
                    // the same way as the next direction.
                    if (map[currentJudgementId] == null) {
                        presenter!!.loadJudgementDetail(
                            currentJudgementId!!,
                            judgementSearchConditions, pageArea,sortType,
                            null
                        )
                    } else if (previousInfo == null) {
                        map[currentJudgementId]?.let { onJudgementInfo(it) }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            nextView.startAnimation(anim1)
            centerView.setAnimation(anim2)
        }
    }

    /**
     * Rebuilds the paragraph guide in the right-hand drawer. Both pages are first scrolled to the
     * top, so a new judgement never opens part-way down. The list must be non-null, because the !!
     * on its indices throws on null.
     */
    fun createJudgementGuideItem(paragraphInfos: List<ParagraphInfo>?) {
        judgementDetailViewNext.recyclerView.scrollToPosition(0);
        judgementDetailViewCurrent.recyclerView.scrollToPosition(0)
        findViewById<LinearLayout>(R.id.add_guide_item).removeAllViews()
        // Each iteration has its own i, so every entry's click listener remembers its own
        // paragraph.
        for (i in paragraphInfos?.indices!!) {
            val tempView = TextView(this)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.setMargins(20, 20, 0, 20)
            tempView.text = "  - ${paragraphInfos?.get(i)?.typeText}"
            tempView.setTextColor(ContextCompat.getColor(this, R.color.article_list_title))
            tempView.textSize = 20F
            tempView.layoutParams = params
            findViewById<LinearLayout>(R.id.add_guide_item).addView(tempView)
            // A tap scrolls the current page to the paragraph with that typeText. The tap is made
            // while the drawer is open, so the toggle closes the drawer.
            tempView.setOnClickListener {
                judgementDetailViewCurrent.scrollToParagraph(paragraphInfos?.get(i)?.typeText!!)
                this.openRightLayout()
            }

        }
    }

    fun guideShow(view: View) {
        this.openRightLayout()
    }

    /**
     * Toggles the right drawer: closes it if open, otherwise opens it.
     */
    fun openRightLayout() {
        val main_drawer: DrawerLayout = findViewById(R.id.main_drawer_layout)
        val right_drawer: RelativeLayout = findViewById(R.id.right_drawer_layout)
        if (main_drawer.isDrawerOpen(right_drawer)) {
            main_drawer.closeDrawer(right_drawer)

        } else {
            main_drawer.openDrawer(right_drawer)
        }
    }

    fun showToTopView() {
        findViewById<ImageButton>(R.id.img_btn_top).visibility = View.VISIBLE
    }

    fun hideToTopView() {
        findViewById<ImageButton>(R.id.img_btn_top).visibility = View.GONE
    }

    /**
     * Sharing works only once the current judgement is cached. Before that, a tap does nothing.
     */
    fun share(view: View) {
        val cache = map[currentJudgementId]

        if (cache != null) {
            SharedBottomSheetDialog.showBottom(
                this,
                SharedBottomSheetDialog.SHARE_JUDGEMENT, cache, null
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each REFRESHCOMMENTLIST event reloads the current judgement on the main thread. The event's
     * string value is ignored. Errors are printed, and they end the subscription.
     */
    private fun rxBusListener() {
        addOb = RxBus.getDefault().register(
            RxBusUpdateResult.REFRESHCOMMENTLIST,
            String::class.java
        )
        addOb!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String> {
                override fun call(id: String) {
                    presenter!!.loadJudgementDetail(
                        currentJudgementId!!,
                        judgementSearchConditions, pageArea, sortType,
                        null
                    )
                }
            }, Action1<Throwable> { throwable -> throwable.printStackTrace() })
    }
}
