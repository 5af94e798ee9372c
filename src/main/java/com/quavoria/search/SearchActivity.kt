/*
 * Runs a search screen with five modes (article, case, lawyer, regulation, question), picked from
 * a drop-down, where typing feeds a debounced type-ahead list and picked suggestions pile up as
 * removable chips. Text changes flow through an Rx stream into onSearchTextChanged, which asks the
 * presenter for suggestions; the presenter answers through the SearchView callbacks showTypeAhead,
 * showHistory, showHistory4AdviceAndArticle and showArticleTags. The conditions list and the chip
 * views in flowLayout are kept in step, and together with searchType they decide which result
 * screen buttonSearchClicked opens. Article and question searches save their text through the
 * history DAO and close this screen, while the other three modes collect conditions first.
 * onCreate must build the binding and restore conditions before initView, and one Realm instance
 * stays open until onDestroy.
 */
package com.quavoria.search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import app.binding.SearchBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding.widget.RxTextView
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.data.AheadWordsTag
import com.quavoria.data.SearchCondition
import com.quavoria.data.SearchHistoryBean
import com.quavoria.database.dao.AdviceAndArticlesHistoryDao
import com.quavoria.hanukkah.judgement.list.SearchJudgementListActivity
import com.quavoria.hanukkah.profile.list.SearchProfileListActivity
import com.quavoria.hanukkah.regulation.list.SearchRegulationListActivity
import com.quavoria.search.adapter.AdviceHistoryAdapter
import com.quavoria.search.adapter.HistoryAdapter
import com.quavoria.search.adapter.TypeAheadAdapter
import com.quavoria.victory.article.search.ArticleSearchActivity
import com.quavoria.victory.knowledge.HotClassificationActivity
import com.quavoria.victory.knowledge.advice.SearchAdviceListActivity
import college.utils.NativeRouter
import extension.KeyboardUtils
import io.realm.Realm
import kotlin.properties.Delegates
import popup.SearchPopupWindow
import org.apmem.tools.layouts.FlowLayout
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity(),SearchContract.SearchView {

    /**
     * Assigned in onCreate; reading it earlier throws, so no listener may call the presenter
     * before onCreate has finished.
     */
    var presenter: SearchContract.SearchPresenter by Delegates.notNull()

    /**
     * Created in onCreate on the same Realm as the presenter; stores and clears the plain-text
     * history of article and question searches.
     */
    private var historyDao:AdviceAndArticlesHistoryDao ?= null
    /**
     * Holds SearchHistoryBean rows for the case, lawyer and regulation modes; the item click
     * handler reads this adapter's list whatever adapter historyLv shows.
     */
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Holds plain strings for the question and article modes; its mode field tells it which of the
     * two it is showing.
     */
    private var adviceAdapter:AdviceHistoryAdapter ?= null
    /**
     * Built on the first tap of the type button and reused afterwards.
     */
    private var popupWindow:SearchPopupWindow?= null
    /**
     * Caches the last tags from showArticleTags, so switching back to article mode can redraw them
     * at once.
     */
    private var articleTags:List<String>?= null
    private var textChangeSubscription: Subscription? = null

    /**
     * One of the TYPE_ constants once onCreate has run; 0 before that.
     */
    private var searchType = 0
    private var realm: Realm by Delegates.notNull()
    private var adapter: TypeAheadAdapter by Delegates.notNull()
    /**
     * Each entry matches one chip in flowLayout; addConditionChip adds the view and its click
     * handler removes both, so the two stay in step.
     */
    private var conditions = ArrayList<SearchCondition>()

    private lateinit var binding: SearchBinding

    /**
     * Builds the popup once, then shows it under the type button; its handler runs each time a
     * menu entry is picked.
     */
    private fun showSearchPopup() {
        // 初始化PopupWindow的布局
        if (popupWindow == null) {
            // Runs only on the first creation of the popup.
            binding.btnClean.visibility = View.GONE
            popupWindow = SearchPopupWindow(this, View.OnClickListener { view ->
                val type: Int
                // Each branch relabels the type button; picking article also shows the tag area up
                // front, since the reset below may hide parts of it again.
                when (view!!.id) {

                    R.id.card -> {
                        binding.layoutHeadSearchBox.btnSearchType.text = "律师"
                        type = TYPE_LAWYER
                    }

                    R.id.regulation -> {
                        binding.layoutHeadSearchBox.btnSearchType.text = "法规"
                        type = TYPE_REGULATION
                    }

                    R.id.anli -> {
                        binding.layoutHeadSearchBox.btnSearchType.text = "案例"
                        type = TYPE_CASE
                    }

                    R.id.question -> {
                        binding.layoutHeadSearchBox.btnSearchType.text = "问题"
                        type = TYPE_QUESTION
                    }

                    R.id.read -> {
                        binding.layoutHeadSearchBox.btnSearchType.text = "文章"
                        type = TYPE_ARTICLE
                        binding.labelFlow.visibility = View.VISIBLE
                        binding.hotArticle.visibility = View.VISIBLE
                        binding.divider.visibility = View.VISIBLE
                    }

                    else -> type = -1
                }
                popupWindow?.dismiss()
                // Both history lists are emptied on every pick, even when the type stays the same.
                if (historyAdapter?.list != null){
                    historyAdapter?.list = null
                    historyAdapter?.notifyDataSetChanged()
                }
                if (adviceAdapter?.list != null){
                    adviceAdapter?.list = null
                    adviceAdapter?.notifyDataSetChanged()
                }
                // Picking the current type again stops here; otherwise every trace of the old mode
                // (chips, conditions, typed text, suggestions) is cleared before the new mode
                // loads its own data.
                if (type != searchType) {
                    setSearchType(type)
                    conditions.clear()
                    binding.flowLayout.removeAllViews()
                    historyAdapter?.list = null
                    adviceAdapter?.list = null
                    binding.deleteHistory.visibility = View.GONE
                    binding.hotArticle.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.layoutHeadSearchBox.editText.setText("")
                    KeyboardUtils.hideKeyboard(this@SearchActivity, binding.layoutHeadSearchBox.editText)
                    adapter.setTags(null)
                    if (type == TYPE_QUESTION){
                        binding.labelFlow.visibility = View.GONE
                        binding.historyLv.adapter = adviceAdapter
                        presenter.loadHistory()
                    }else if (type == TYPE_ARTICLE){
                        // Cached tags are shown straight away; with no cache and an empty tag
                        // area, clearHistory is called, and loadTags runs in both cases.
                        if (articleTags != null && (articleTags?.size)!! > 0){
                            showArticleTags(articleTags!!)
                        }else{
                            if (binding.labelFlow.childCount <= 0){
                                presenter.clearHistory()
                            }
                        }
                        binding.historyLv.adapter = adviceAdapter
                        presenter.loadTags()
                    }else{
                        binding.labelFlow.visibility = View.GONE
                        binding.historyLv.adapter = historyAdapter
                        // searchType already holds the new value here, because setSearchType ran
                        // above.
                        presenter?.deleteHistory(searchType)
                    }
                }
            }, DensityUtil2.dpToPx(this, 60f), -2)

            // Losing focus closes the popup, so a tap anywhere else dismisses it.
            popupWindow?.contentView?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    popupWindow?.dismiss()
                }
            }
        }
        // Set before every show so the content can take focus, which the focus listener above
        // depends on.
        popupWindow?.isFocusable = true
        popupWindow?.showAsDropDown(binding.layoutHeadSearchBox.btnSearchType, 0, 10)
        popupWindow?.update()

    }

    /**
     * Draws one condition as a chip; a tap on the chip removes both the view and the matching
     * entry from conditions.
     */
    private fun addConditionChip(condition: SearchCondition) {
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent, so the FlowLayout params below must be set by hand; margins
        // are 0 left and 10 px top, right and bottom.
        val view = inflater.inflate(R.layout.item_chips_view, null)
        val chip = view.findViewById<TextView>(R.id.txt_follow_item)
        chip.text = condition.showLabel
        val marginLayoutParams = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        marginLayoutParams.setMargins(0, 10, 10, 10)
        view.layoutParams = marginLayoutParams
        binding.flowLayout?.addView(view)
        // With at least one chip, the history panel is hidden and the clear and search buttons are
        // shown.
        binding.viewHistory?.visibility = View.GONE
        binding.bottomButtons?.visibility = View.VISIBLE
        view.setOnClickListener {
            binding.flowLayout?.removeView(view)
            // List.remove drops the first element equal to this condition, matched by
            // SearchCondition's equals.
            conditions.remove(condition)
        }
    }

    /**
     * Category suggestions are not stored: they write "label:" into the box, for example a label
     * Court gives "Court:", then rerun the search so suggestions within that category appear. Any
     * other condition becomes a chip.
     */
    private fun onConditionSelected(condition: SearchCondition) {
        if ("typeaheadCategory".equals(condition.type, ignoreCase = true)) {
            val isInCourt: Boolean

            // The in-court option ignores its own label and always shows the fixed text below.
            isInCourt = "caseLawRelInCourtOption" == condition.value

            var label = condition.label
            if (isInCourt) {
                label = "引用法规"
            }
            binding.layoutHeadSearchBox.editText.setText(String.format("%s:", label))
            // Puts the cursor after the colon so typing goes on from there.
            binding.layoutHeadSearchBox.editText.setSelection(binding.layoutHeadSearchBox.editText.text.length)
            onSearchTextChanged(binding.layoutHeadSearchBox.editText.text)
        } else {
            conditions.add(condition)
            addConditionChip(condition)
        }
    }

    /**
     * Must run after searchType and conditions are set in onCreate, since both decide which
     * adapter is attached and which chips are redrawn.
     */
    private fun initView() {
        binding.layoutHeadSearchBox.btnCancel.visibility = View.VISIBLE
        binding.layoutHeadSearchBox.btnMessage.visibility = View.GONE
        adapter = TypeAheadAdapter(this)
        binding.layoutHeadSearchBox.editText.setAdapter(adapter)
        // With a threshold of 1, the suggestion list may open after the first typed character.
        binding.layoutHeadSearchBox.editText.threshold = 1
        adviceAdapter = AdviceHistoryAdapter(this)
        historyAdapter = HistoryAdapter(this)
        binding.historyLv.emptyView = this.findViewById(R.id.txt_empty)
        binding.viewHistory.visibility = View.GONE

        // Question and article modes show plain-text history and never draw chips, even when
        // conditions came in with the intent.
        if (searchType == TYPE_QUESTION || searchType == TYPE_ARTICLE){
            binding.historyLv.adapter = adviceAdapter
        }else{
            binding.historyLv.adapter = historyAdapter
            if (conditions.size > 0) {
                for (condition in conditions) {
                    addConditionChip(condition)
                }
            }
        }
    }

    private fun setListeners() {

        // Only the case, lawyer and regulation modes react here, reopening the saved conditions of
        // the tapped history row in that mode's result list.
        binding.historyLv.setOnItemClickListener { parent, view, position, id ->
            KeyboardUtils.hideKeyboard(this, binding.layoutHeadSearchBox.editText)
            val data = historyAdapter?.list
            val searchConditions: List<SearchCondition>?
            if (searchType == TYPE_CASE) {
                searchConditions = data!![position].searchConditions
                SearchJudgementListActivity.start(this, searchConditions!!,null)
            } else if (searchType == TYPE_LAWYER) {
                searchConditions = data!![position].searchConditions
                SearchProfileListActivity.startWithOptions(this,searchConditions!!,null)
            } else if (searchType == TYPE_REGULATION) {
                searchConditions = data!![position].searchConditions
                SearchRegulationListActivity.start(this,searchConditions!!,null)
            }
        }

        // Events arrive only after 400 ms without typing, so a fast burst of keys makes one
        // request; RxBinding also emits the current text when subscribed.
        val observable = RxTextView.textChangeEvents(binding.layoutHeadSearchBox.editText)
                .debounce(400, TimeUnit.MILLISECONDS)// default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
        // Kept so onDestroy can stop the stream before the activity goes away.
        textChangeSubscription = observable.subscribe { charSequence -> this@SearchActivity.onSearchTextChanged(charSequence.text()) }

        binding.layoutHeadSearchBox.editText.setOnItemClickListener { parent, view, position, id ->
            KeyboardUtils.hideKeyboard(this@SearchActivity, binding.layoutHeadSearchBox.editText)
            // A suggestion that carries a regulation id opens that regulation straight away; any
            // other suggestion becomes a condition.
            val condition = adapter.conditionAt(position)
            if (condition.lawRegulationId != null) {
                // The 500 ms delay lets the keyboard finish hiding before the new screen opens.
                Handler().postDelayed({ NativeRouter.openRegulationDetailPage(this@SearchActivity, condition.lawRegulationId)},500)

            } else {
                onConditionSelected(condition)
            }
        }

        binding.layoutHeadSearchBox.editText.setOnKeyListener(keyListener)
        binding.btnSearch.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.btnSearch)
            // The same 500 ms delay lets the keyboard close first; the Enter key calls
            // buttonSearchClicked with no delay.
            Handler().postDelayed({buttonSearchClicked()},500)
        }
        binding.btnClear.setOnClickListener { buttonClearClicked() }
        binding.layoutHeadSearchBox.btnCancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(this,binding.layoutHeadSearchBox.btnCancel)
            Handler().postDelayed({cancelSearch()},500)
        }
        binding.btnClean.setOnClickListener {
            // Case, lawyer and regulation history is removed through the presenter with the
            // current type; question and article history goes through the DAO.
            when(searchType){
                TYPE_CASE,TYPE_REGULATION,TYPE_LAWYER -> {
                    presenter.onTagClicked(searchType)
                    historyAdapter?.list = null
                    historyAdapter?.notifyDataSetChanged()
                }
                TYPE_QUESTION -> {
                    historyDao?.deleteHistory()
                    adviceAdapter?.list = null
                    adviceAdapter?.notifyDataSetChanged()
                }
                TYPE_ARTICLE -> {
                    historyDao?.deleteArticleHistory()
                    adviceAdapter?.list = null
                    adviceAdapter?.notifyDataSetChanged()
                }
            }
            binding.btnClean.visibility = View.GONE
        }
    }

    /**
     * Non-empty text asks the presenter for suggestions in the current mode. The history panel is
     * shown only when the box is empty and there are no conditions; otherwise the clear and search
     * buttons are shown instead.
     */
    private fun onSearchTextChanged(s: CharSequence) {
        if (s.isNotEmpty()) {
            presenter!!.searchByType(searchType, s.toString())
        }
        if (s.isNotEmpty()) {
            binding.viewHistory?.visibility = View.GONE
            binding.bottomButtons?.visibility = View.VISIBLE
        } else {
            if (conditions.size > 0) {
                binding.viewHistory?.visibility = View.GONE
                binding.bottomButtons?.visibility = View.VISIBLE
            } else {
                binding.viewHistory?.visibility = View.VISIBLE
                binding.bottomButtons?.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the type and relabels the button; any value outside the five constants shows the case
     * label but stays in searchType as given.
     */
    private fun setSearchType(type: Int) {
        searchType = type
        var tagName = ""
        when(type){
            TYPE_ARTICLE -> tagName = "文章"
            TYPE_QUESTION -> tagName = "问题"
            TYPE_CASE -> tagName = "案例"
            TYPE_LAWYER -> tagName = "律师"
            TYPE_REGULATION -> tagName = "法规"
            else -> tagName = "案例"
        }
        binding.layoutHeadSearchBox.btnSearchType.text = tagName
    }

    /**
     * Removes every condition and chip together, then brings the history panel back.
     */
    fun buttonClearClicked() {
        conditions.clear()
        binding.flowLayout.removeAllViews()
        binding.viewHistory.visibility = View.VISIBLE
        binding.bottomButtons.visibility = View.GONE
    }

    /**
     * For article and question, non-empty text is saved to history, the result screen opens and
     * this screen closes, while empty text does nothing. For the other modes a press with text
     * turns it into a searchWord chip and clears the box; only a press with an empty box and at
     * least one condition opens the list for the current type.
     */
    fun buttonSearchClicked() {
        val search = binding.layoutHeadSearchBox.editText.text.toString()
        if (searchType == TYPE_ARTICLE){
            if (!TextUtils.isEmpty(search)){
                historyDao?.saveArticleHistory(search)
                ArticleSearchActivity.start(this,search)
                finish()
            }
            return
        }
        if (searchType == TYPE_QUESTION) {
            if (!isEmpty(search)) {
                historyDao?.saveHistory(search)
                SearchAdviceListActivity.start(this,search)
                finish()
            }
            return
        }

        if (!TextUtils.isEmpty(search)) {
            val condition = SearchCondition()
            condition.value = search
            // Marks this as a typed free word rather than a picked suggestion.
            condition.searchType = "1"
            condition.type = "searchWord"
            condition.label = search
            onConditionSelected(condition)
            // Clearing the box also sends an empty-text event through the debounced stream, which
            // keeps the buttons visible because a condition now exists.
            binding.layoutHeadSearchBox.editText?.setText("")
            return
        }
        // When the box is empty and there are no conditions, nothing happens.
        if (conditions.size > 0) {
            // 获得过渡动画
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    binding.layoutHeadSearchBox.viewSearchBox,
                    getString(R.string.transition_search_box))
            options.toBundle()
            KeyboardUtils.hideKeyboard(this, binding.layoutHeadSearchBox.editText)
            if (searchType == TYPE_CASE) {
                SearchJudgementListActivity.start(this, conditions, null)
            } else if (searchType == TYPE_LAWYER) {
                SearchProfileListActivity.startWithOptions(this, conditions, null)
            } else if (searchType == TYPE_REGULATION) {
                SearchRegulationListActivity.start(this, conditions, null)
            }
        }
    }

    fun cancelSearch(){
        // Finishes after any shared-element exit transition, unlike the back key, which finishes
        // at once.
        androidx.core.app.ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Left empty, so presenter loading calls show no indicator here.
     */
    override fun showLoadingIndicator(b: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setSearchType, which writes the button label.
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val intent = intent
        // With no extra, the screen opens in article mode.
        setSearchType(intent.getIntExtra("searchType", TYPE_ARTICLE))
        val json = intent.getStringExtra("conditions")
        // The extra is JSON written by startWithConditions or startWithConditionsOptions; it must
        // be decoded before initView so the chips can be redrawn.
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val listType = object : TypeToken<ArrayList<SearchCondition>>() {

            }.type
            conditions = gson.fromJson<ArrayList<SearchCondition>>(json, listType)
        }

        initView()
        setListeners()
        // This Realm is shared with the presenter and the DAO and is closed in onDestroy.
        realm = Realm.getDefaultInstance()
        presenter = SearchPresenter(this,realm)
        historyDao = AdviceAndArticlesHistoryDao(realm)
        // The presenter is asked to load history, then deleteHistory with the current type, then
        // the tags; article mode also calls clearHistory.
        presenter?.loadHistory()
        presenter?.deleteHistory(searchType)
        presenter?.loadTags()
        if (searchType == TYPE_ARTICLE){
            presenter.clearHistory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the text stream first so no late event reaches the presenter after it and the
        // Realm are shut down.
        textChangeSubscription?.unsubscribe()
        presenter.onDestroy()
        realm.close()
    }

    /**
     * Left empty, so errors from the presenter are not shown on this screen.
     */
    override fun showError(errorDesc: String) {

    }

    /**
     * Back closes the screen at once and skips the exit transition used by cancelSearch.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                this.finish()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }

    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume; it opens the type drop-down.
        binding.layoutHeadSearchBox.btnSearchType?.setOnClickListener {
            showSearchPopup()
        }
    }

    /**
     * Replaces all tags in the tag area with one button per tag, and caches the list for later
     * mode switches.
     */
    override fun showArticleTags(tags: List<String>) {
        articleTags = tags
        binding.labelFlow.visibility = View.VISIBLE
        binding.hotArticle.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.labelFlow.removeAllViews()
        for (tagName in tags){
            val inflater = LayoutInflater.from(this)
            // flowLayout is passed only so layout params are built; attachToRoot is false, and the
            // view goes into labelFlow below.
            val view = inflater.inflate(R.layout.item_evaluate, binding.flowLayout,false)
            val button = view.findViewById<Button>(R.id.btn)
            button.text = tagName
            // A tap saves the tag as article history, opens that category and closes this screen;
            // blank tags are ignored.
            button.setOnClickListener {
                if (!TextUtils.isEmpty(button.text.toString())){
                    historyDao?.saveArticleHistory(button.text.toString())
                    HotClassificationActivity.start(this,button.text.toString())
                    finish()
                }

            }
            binding.labelFlow.addView(view)
        }
    }

    /**
     * Results for a type other than the current one are dropped, so a late reply after a mode
     * switch cannot replace the new mode's list.
     */
    override fun showHistory(searchHistoryBeans: List<SearchHistoryBean>, type: Int) {
        binding.deleteHistory.visibility = View.GONE
        if (type != searchType) {
            return
        }
        binding.viewHistory.visibility = View.VISIBLE
        historyAdapter?.list = searchHistoryBeans
        // An empty list hides both the panel and the clean button.
        if (!searchHistoryBeans.isEmpty()){
            binding.btnClean.visibility = View.VISIBLE
        }else{
            binding.viewHistory.visibility = View.GONE
            binding.btnClean.visibility = View.GONE
        }
        historyAdapter?.notifyDataSetChanged()
        // Existing conditions keep the history panel hidden in every case.
        if (conditions.size > 0) {
            binding.viewHistory.visibility = View.GONE
        }
    }

    /**
     * Fills the plain-text history and picks which delete control to show: deleteHistory in
     * article mode, btnClean in question mode, neither when the list is empty.
     */
    override fun showHistory4AdviceAndArticle(history: List<String>) {
        binding.viewHistory.visibility = View.VISIBLE
        adviceAdapter?.list = history
        // This button always clears the article history; it is only made visible in article mode.
        binding.deleteHistory.setOnClickListener {
            historyDao?.deleteArticleHistory()
            adviceAdapter?.list = null
            adviceAdapter?.notifyDataSetChanged()
            binding.deleteHistory.visibility = View.GONE
        }
        if (searchType == TYPE_QUESTION){
            adviceAdapter?.mode = TYPE_QUESTION
        }else if (searchType == TYPE_ARTICLE){
            adviceAdapter?.mode = TYPE_ARTICLE
        }
        if (history.isNotEmpty()){
            if (searchType == TYPE_ARTICLE){
                binding.deleteHistory.visibility = View.VISIBLE
                binding.btnClean.visibility = View.GONE
            }else{
                binding.deleteHistory.visibility = View.GONE
                binding.btnClean.visibility = View.VISIBLE
            }
        }else{
            binding.deleteHistory.visibility = View.GONE
            binding.viewHistory.visibility = View.GONE
            binding.btnClean.visibility = View.GONE
        }

        adviceAdapter?.notifyDataSetChanged()
        if (conditions.size > 0) {
            binding.viewHistory.visibility = View.GONE
        }
    }

    /**
     * Replaces the suggestion list; the view shows whatever the adapter now holds.
     */
    override fun showTypeAhead(typeAheadList: List<AheadWordsTag>) {
        adapter.setTags(typeAheadList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the key-down of Enter triggers a search, so one press does not search twice on down and
     * up.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            buttonSearchClicked()
            return@OnKeyListener true
        }
        false
    }

    companion object {

        /**
         * Values passed as the searchType extra and compared against searchType everywhere in this
         * class.
         */
        val TYPE_ARTICLE = 1
        val TYPE_CASE = 2
        val TYPE_LAWYER = 3
        val TYPE_REGULATION = 4
        val TYPE_QUESTION = 5

        fun start(context: Context, searchType: Int) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            context.startActivity(intent)
        }

        /**
         * The bundle, usually transition options, is used only on API 16 or later and only when it
         * is not null.
         */
        fun startWithOptions(context: Context, searchType: Int, bundle: Bundle?){
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && bundle != null) {
                context.startActivity(intent, bundle)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * The list is sent as JSON under "conditions" and decoded back in onCreate, so the chips
         * reappear when this screen opens.
         */
        fun startWithConditions(context: Context, searchType: Int, conditionList: List<SearchCondition>) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            intent.putExtra("conditions", Gson().toJson(conditionList))
            context.startActivity(intent)
        }

        fun startWithConditionsOptions(context: Context, searchType: Int, conditionList: List<SearchCondition>, bundle: Bundle?) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            intent.putExtra("conditions", Gson().toJson(conditionList))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && bundle != null) {
                context.startActivity(intent, bundle)
            } else {
                context.startActivity(intent)
            }
        }

        val PROFILE_KEY = "profile"
        val JUDGEMENT_KEY = "judgement"
        val LAW_REGULATION_KEY = "lawRegulation"
    }
}
