/*
 * Runs the course search screen: a keyword reaches searchCourses from the launch intent, the
 * keyboard search action, or a tap on a hot word, history entry or suggestion row. The keyboard
 * action and those taps reset page to 1, set keyWord, clear courseType and tag searchSource; later
 * course-type label and load-more requests reuse keyWord and change only courseType or page.
 * searchCourses clears the suggestion list, bumps searchCount and hands the reply to
 * SearchResponseHandler. Typing feeds loadTypeAhead through CourseSearchTextWatcher, and its reply
 * is shown only if no search began in between. Hot words load once at creation; history loads only
 * for a logged-in session, at start and again when the box is reset.
 */
package college.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseSearchActivityBinding
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CollegeSearchResponse
import com.quavoria.network.data.CourseSearchLabel
import com.quavoria.util.FixedToastUtils
import extension.hideKeyboard
import extension.setLoadMoreTexts
import java.util.concurrent.atomic.AtomicBoolean

class CourseSearchActivity : BaseActivity() {

    private lateinit var binding: CourseSearchActivityBinding
    /**
     * Null for searches from the box, hot words, history and suggestions; a course-type label tap
     * sets it, and it stays in force for the load-more pages that follow.
     */
    var courseType: Int? = null
    /**
     * The load-more listener reads page and pages from it; while it is null both default to 1, so
     * no further page is requested.
     */
    internal var searchResponse: CollegeSearchResponse? = null
    var page: Int = 1
    var size: Int = 10 //每页条数

    private var loading = AtomicBoolean(false)
    /**
     * The word that label taps and load-more repeat; it is the trimmed text for typed searches,
     * but history and suggestion taps set it without writing it into the box.
     */
    var keyWord: String = ""
    /**
     * Counts the searches started and answered (the answer writes its word into the box), so a suggestion asked for
     * before the latest one is not shown over its results.
     */
    internal var searchCount = 0
    /**
     * Each entry path writes its own tag here: hot word, history, or typed input, and suggestion
     * taps reuse the typed-input tag.
     */
    internal var searchSource: String ?="无"//搜索来源
    internal val resultAdapter: CourseSearchAdapter by lazy { CourseSearchAdapter(this) }
    internal val typeAheadAdapter: TypeAheadAdapter by lazy { TypeAheadAdapter() }
    /**
     * The list is given this wrapper rather than resultAdapter itself.
     */
    internal val courseAdapter by lazy { LRecyclerViewAdapter(resultAdapter) }


    /**
     * The binding must be inflated first because every later step reads it; handleIntent may start
     * a search before the hot words arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarStyle(true, R.color.white)
        mainSetListener()
        mainInitRecyclerView()
        handleIntent()
        loadHotWords()
    }

    /**
     * start passes an empty string by default, so only a non-empty extra triggers an automatic
     * search; courseType and searchSource keep their initial values on this path.
     */
    private fun handleIntent() {
        val searchKey = intent?.getStringExtra("course_search_label")
        if (!searchKey.isNullOrEmpty() && searchKey != "") {
            page = 1
            keyWord = searchKey
            searchCourses(searchKey, page)
        }
    }

    /**
     * currentPos defaults to 0, and only a label tap passes another value, marking the chosen
     * label for the handler. Incrementing searchCount before the request makes any suggestion
     * reply still pending stale. Errors other than QuavoRiaThrowable produce no message.
     */
    private fun searchCourses(key: String, page: Int, currentPos: Int = 0) {
        loading.set(false)
        val local = this
        hideKeyboard(this, binding.cancelText)
        typeAheadAdapter.replaceItems(listOf())
        searchCount++
        RestClient.get().collegeSearchByWord(key, courseType, page, size)
                .subscribe(SearchResponseHandler(binding, key, local, page, currentPos), { e ->
                    if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(local, e.msg)
                    }
                })
    }

    private fun loadHotWords() {
        val local = this
        RestClient.get().collegeHotWord().subscribe({
            if (it.isNotEmpty()) {
                showHotWords(it)
            }
        }, { e ->
            if (e is QuavoRiaThrowable) {
                FixedToastUtils.show(local, e.msg)
            }
        })
    }

    /**
     * Blank text hides the suggestion panel at once and sends no request. The count taken here is
     * compared when the reply lands: with asked = 4, a search started meanwhile makes searchCount
     * 5 and the reply is discarded.
     */
    private fun loadTypeAhead(text: String) {
        if (text.isBlank()) {
            binding.typeAheadLayout.visibility = View.GONE
            typeAheadAdapter.replaceItems(listOf())
            return
        }
        val asked = searchCount
        RestClient.get().collegeSearchTypeAhead(text)
                .subscribe({ if (asked == searchCount) TypeAheadHandler(binding, this)(it) }, { e -> e.printStackTrace() })
    }

    /**
     * The history chips are removed only after the server confirms; if the request fails they stay
     * as they were.
     */
    private fun clearHistory() {
        val local = binding
        RestClient.get().clearCourseSearchHistory().subscribe({
            local.historyLabel.removeAllViews()
            local.noHistoryText.visibility = View.VISIBLE
        }, { e -> e.printStackTrace() })
    }

    /**
     * An empty list and a failed request both show the no-history text; a non-empty list goes to
     * showHistory, which clears the old chips first.
     */
    private fun loadHistory() {
        val local = binding
        RestClient.get().courseSearchHistory()
                .subscribe({
                    if (it.isNotEmpty()) {
                        showHistory(it)
                    } else {
                        local.noHistoryText.visibility = View.VISIBLE
                    }
                }, { e ->
                    e.printStackTrace()
                    local.noHistoryText.visibility = View.VISIBLE
                })
    }

    /**
     * Chips are appended to searchLabel without clearing it, and onCreate calls this once. Unlike
     * a history chip, a tap here writes the word into the box before searching.
     */
    private fun showHotWords(result: List<String>) {
        for (label in result) {
            val labelView = LayoutInflater.from(this).inflate(R.layout.label_course_search, binding.searchLabel, false)
            labelView.findViewById<TextView>(R.id.labelName).text = label
            labelView.setOnClickListener {
                hideKeyboard(this, binding.searchKey)
                courseType = null
                page = 1
                binding.searchKey.setText(label)
                keyWord = label
                searchSource = "热门推荐"
                searchCourses(label, page)
            }
            binding.searchLabel.addView(labelView)
        }
    }

    /**
     * Reuses the hot-word chip layout with labelName hidden and historyLabelName shown instead.
     */
    private fun showHistory(result: List<String>) {
        binding.historyLabel.removeAllViews()
        binding.noHistoryText.visibility = View.GONE
        for (label in result) {
            val labelView = LayoutInflater.from(this).inflate(R.layout.label_course_search, binding.historyLabel, false)
            labelView.findViewById<TextView>(R.id.labelName).visibility = View.GONE
            labelView.findViewById<TextView>(R.id.historyLabelName).visibility = View.VISIBLE
            labelView.findViewById<TextView>(R.id.historyLabelName).text = label
            labelView.setOnClickListener {
                hideKeyboard(this, binding.searchKey)
                courseType = null
                page = 1
                searchSource = "历史搜索"
                keyWord = label
                searchCourses(keyWord, page)
            }
            binding.historyLabel.addView(labelView)
        }
    }

    /**
     * Rebuilds the course-type row on every call; a null list leaves it empty. The chip at
     * currentPos is green. Text is the name plus the count, with the count left out when null or
     * 0: count 12 gives "<name> 12", count 0 gives "<name> " with a trailing space.
     */
    @SuppressLint("SetTextI18n")
    internal fun showCourseLabels(labels: List<CourseSearchLabel>?, currentPos: Int) {
        binding.addLabelsLayout.removeAllViews()
        labels?.forEachIndexed { index, label ->
            val labelView = LayoutInflater.from(this).inflate(R.layout.item_live_label, null, false)
            val labelName = labelView.findViewById<TextView>(R.id.labelName)
            if (index == currentPos) {
                labelName.setTextColor(ContextCompat.getColor(this, R.color.main_green))
            }
            labelName.text = "${label.courseTypeName} ${if (label.count != null && label.count != 0) label.count else ""}"
            // A tap keeps keyWord, switches courseType, restarts at page 1 and re-enables
            // load-more, which an earlier last page may have switched off; the index goes along as
            // currentPos.
            labelView.setOnClickListener {
                resetLabelColors()
                courseType = label.courseType
                page = 1
                binding.courseList.setNoMore(false)
                searchCourses(keyWord, page, index)
            }
            binding.addLabelsLayout.addView(labelView)
        }

    }

    override fun mainInitRecyclerView() {
        binding.courseList.layoutManager = LinearLayoutManager(this)
        binding.courseList.adapter = courseAdapter
        binding.courseList.setPullRefreshEnabled(false)
        // Example: with pages = 3 and page 2 loaded, the next request is for page 3; once page
        // reaches 3 the list is marked as having no more. The next page is taken from the
        // response's page, not from this.page.
        binding.courseList.setOnLoadMoreListener {
            val page = searchResponse?.page ?: 1
            if (this.page < (searchResponse?.pages ?: 1)) {
                this.page =  page + 1
                searchCourses(keyWord, this.page)
            } else {
                binding.courseList.setNoMore(true)
            }
        }
        binding.courseList.setLoadMoreTexts()
        binding.typeAheadList.apply {
            layoutManager = LinearLayoutManager(this@CourseSearchActivity)
            adapter = typeAheadAdapter
        }
    }



    override fun mainSetListener() {
        // History is shown and fetched only for a logged-in session.
        if (UserSessionCache.isLoggedOut()) {
            binding.historyLayout.visibility = View.GONE
        } else {
            binding.historyLayout.visibility = View.VISIBLE
            loadHistory()
        }
        val local = this
        val localBinding = binding
        binding.cancelText.setOnClickListener {
            hideKeyboard(this, binding.searchKey)
            local.finish()
        }
        binding.clearText.setOnClickListener {
            local.clearHistory()
        }
        binding.searchKey.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, id: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is consumed; returning false leaves other
                // actions to default handling. Blank or whitespace-only input is consumed too,
                // with a toast and no request.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(local, localBinding.searchKey)
                    if (localBinding.searchKey.text.trim().isBlank()) {
                        FixedToastUtils.show(local, "请输入课程名称")
                        return true
                    }
                    keyWord = localBinding.searchKey.text.trim().toString()
                    courseType = null
                    local.page = 1
                    searchSource = "手动输入"
                    searchCourses(keyWord, local.page)
                    return true
                }
                return false
            }
        })
        binding.searchKey.addTextChangedListener(CourseSearchTextWatcher(binding, ::loadTypeAhead))
        // Returns to the start view: shows the defaults, refreshes history when logged in, hides
        // the results and empty view, and empties both adapters.
        binding.resetKey.setOnClickListener {
            localBinding.searchKey.setText("")
            binding.defaultSearchLayout.visibility = View.VISIBLE
            if (UserSessionCache.isLoggedOut()) {
                binding.historyLayout.visibility = View.GONE
            } else {
                binding.historyLayout.visibility = View.VISIBLE
                loadHistory()
            }
            binding.searchResultLayout.visibility = View.GONE
            binding.emptyView.emptyLayout.visibility = View.GONE
            local.resultAdapter.replaceCourses(listOf(), null)
            local.typeAheadAdapter.replaceItems(listOf())
        }
    }

    /**
     * Only direct children that are TextViews are recoloured.
     */
    private fun resetLabelColors() {
        if (binding.addLabelsLayout.childCount > 0) {
            for (index in 0 until binding.addLabelsLayout.childCount) {
                if (binding.addLabelsLayout.getChildAt(index) is TextView) {
                    val labelName = binding.addLabelsLayout.getChildAt(index) as TextView
                    labelName.setTextColor(ContextCompat.getColor(this, R.color.course_small_title_color))
                }
            }
        }
    }

    companion object {
        /**
         * With the default empty label no search runs on launch. FLAG_ACTIVITY_NEW_TASK lets a
         * context that is not an Activity start the screen.
         */
        fun start(context: Context, courseSearchLabel: String? = "") {
            val intent = Intent(context, CourseSearchActivity::class.java)
            intent.putExtra("course_search_label", courseSearchLabel)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * An inner class, so its rows can reach the activity's binding and search state.
     */
    inner class TypeAheadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<String>()

        override fun getItemCount() = items.size

        /**
         * Replaces the whole list and redraws every row; passing an empty list empties the panel.
         */
        fun replaceItems(newItems: List<String>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val typeAhead = items[position]
            when (holder) {
                is TypeAheadViewHolder -> {
                    // The match is highlighted against the box's trimmed text at bind time, which
                    // may differ from the text the request was sent for.
                    holder.titleView.text = HighlightTextUtil.highlight(this@CourseSearchActivity, typeAhead, binding.searchKey.text?.trim()?.toString())
                    // A tap searches the suggestion without writing it into the box and tags it
                    // like typed input.
                    holder.itemView.setOnClickListener {
                        page = 1
                        searchSource = "手动输入"
                        keyWord = typeAhead
                        courseType = null
                        searchCourses(typeAhead, this@CourseSearchActivity.page)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TypeAheadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.typeahead_item, parent, false))
        }

        inner class TypeAheadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView: TextView

            init {
                this.titleView = itemView.findViewById<View>(R.id.txt_title) as TextView
            }
        }
    }

}
