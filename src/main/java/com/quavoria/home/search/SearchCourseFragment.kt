/*
 * Drives a course search screen: a text field with type-ahead suggestions, hot words and search
 * history, plus a paged result list with course-type labels. Every way of starting a search (Enter
 * key, hot word, history entry, suggestion or type label) sets the fields for keyword, course
 * type, page and source, then calls searchCourses. The first page of a result rebuilds the labels
 * and replaces the list, and later pages, asked for by loadNextPage, append to it. The shared
 * searchCount lets a late type-ahead reply tell that a newer search has replaced it.
 */
package com.quavoria.home.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import college.home.CourseSearchAdapter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.data.FilterConditionData
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CollegeSearchResponse
import com.quavoria.network.data.CourseSearchLabel
import com.quavoria.util.FixedToastUtils
import app.binding.EntrySearchCourseBinding
import extension.applyBoldOnChange
import extension.setBoldText as applyStyle
import extension.hideKeyboard
import extension.setLoadMoreTexts
import contract.SearchFilterContract
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class SearchCourseFragment : BaseFragment() {

    private lateinit var binding: EntrySearchCourseBinding
    /**
     * Nullable because it is built on first use from the host activity, which may be absent then;
     * every call on it uses a safe call.
     */
    private val mAdapter: CourseSearchAdapter? by lazy { activity?.let { CourseSearchAdapter(it) } }
    /**
     * Wraps the course adapter for the LRecyclerView that shows the results, which also drives the
     * load-more footer.
     */
    private val resultAdapter: LRecyclerViewAdapter by lazy { LRecyclerViewAdapter(mAdapter) }
    private val searchAdapter: TypeAheadAdapter by lazy { TypeAheadAdapter() }
    var searchWord: String = ""    // 搜索关键字
    /**
     * The page last asked for; loadNextPage compares it with the total page count from
     * searchResponse.
     */
    private var pageNo = 1    // 本页码
    /** Counts the searches started, so a suggestion asked for before the latest one is not shown over its results. */
    private var searchCount = 0
    private var pageSize = 10    // 每页数量
    /**
     * A null value searches every type; label clicks set it, and every other entry point resets it
     * to null.
     */
    private var courseType: Int? = null  // 课程类型
    /**
     * The latest result page, kept so loadNextPage can read its page number and page count.
     */
    private var searchResponse: CollegeSearchResponse? = null
    private var loading = AtomicBoolean(false)
    private var searchFrom: String? = "无"   // 搜索来源

    private fun initViews() {
        binding.layoutIncludeSearchTopView.inputSearchWord.hint = "请输入课程名称"
        binding.layoutIncludeSearchTopView.inputSearchWord.applyBoldOnChange()
        binding.courseList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = resultAdapter
            setPullRefreshEnabled(false)
            setOnLoadMoreListener { loadNextPage() }
            setLoadMoreTexts()
        }
        binding.typeAheadList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = searchAdapter
        }
        loadHistory()
    }

    /**
     * initViews must run before bindListeners, because the listeners act on views and adapters
     * that initViews has set up.
     */
    override fun afterCreate(bundle: Bundle?) {
        initViews()
        bindListeners()
        loadHotWords()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // binding is lateinit, so no other method may run before this inflation has assigned it.
        binding = EntrySearchCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun showCourseLabels(classifications: List<CourseSearchLabel>?, index: Int) {
        // Clears the row first, so each first-page result shows only its own labels.
        binding.addLabelsLayout.removeAllViews()
        classifications?.forEachIndexed { i, classification ->
            val view = LayoutInflater.from(activity).inflate(R.layout.item_live_label, null, false)
            val labelName = view.findViewById<TextView>(R.id.labelName)
            // The label at position index gets the highlight colour; a label click passes its own
            // position so it stays highlighted after the row is rebuilt.
            if (i == index)
                labelName.setTextColor(ContextCompat.getColor(labelName.context, R.color.main_green))
            // The count is appended only when it is present and not zero; for a type named A, a
            // count of 5 gives "A 5", while null or 0 gives "A ".
            labelName.text = "${classification.courseTypeName} ${if (classification.count != null && classification.count?.toInt() != 0) classification.count else ""}"

            view.setOnClickListener { v -> onCourseLabelClick(v, classification, i) }
            binding.addLabelsLayout.addView(view)
        }
    }

    /**
     * Keeps the current keyword and changes only the type, restarting from page 1 and re-enabling
     * load-more, which an earlier last page may have turned off.
     */
    private fun onCourseLabelClick(v: View, classification: CourseSearchLabel, i: Int) {
        resetLabelColors()
        courseType = classification.courseType
        pageNo = 1
        binding.courseList.setNoMore(false)
        searchCourses(searchWord, pageNo, i)
    }

    private fun resetLabelColors() {
        if (binding.addLabelsLayout.childCount > 0) {
            val size = binding.addLabelsLayout.childCount
            for (j in 0 until size) {
                // Only children that are TextView instances get recoloured; any other child is
                // left unchanged.
                activity?.let {
                    (binding.addLabelsLayout.getChildAt(j) as? TextView)?.setTextColor(
                        ContextCompat.getColor(it, R.color.course_small_title_color))
                }
            }
        }
    }

    /**
     * index picks the label to highlight and matters only on page 1, where the labels are rebuilt.
     */
    private fun searchCourses(keyword: String, page: Int, index: Int = 0) {
        loading.set(false)
        hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
        // Clears the suggestion list so it does not stay over the new results.
        searchAdapter.setSuggestions(emptyList())
        // Writes the keyword back into the field so it matches searches started from a label. The
        // type-ahead that afterTextChanged asks for is asked before this search and not shown.
        binding.layoutIncludeSearchTopView.inputSearchWord.setText(keyword)
        searchCount++
        binding.layoutIncludeSearchTopView.inputSearchWord.setSelection(keyword.length)
        RestClient.get().collegeSearchByWord(keyword, courseType, page, pageSize).subscribe({ response ->
            searchResponse = response
            // Ends the load-more state on both success and failure, so the list can ask for
            // another page.
            binding.courseList.refreshComplete(pageSize)
            // A first page resets the screen, while later pages only append to the list or mark
            // the end.
            if (page == 1) {
                val eventMap = JSONObject()
                eventMap.put("searchEnter_var", "学院页面右上角")
                eventMap.put("searchFrom_var", searchFrom)
                eventMap.put("searchType_var", "课程")
                eventMap.put("searchWord_var", keyword)
                showCourseLabels(response.courseGroup, index)
                resultAdapter.notifyDataSetChanged()
                // When both the course list and the label groups are empty, the default, result
                // and history panels are all hidden.
                if (response.list?.isEmpty() == true && response.courseGroup?.isEmpty() == true) {
                    binding.defaultSearchLayout.visibility = View.GONE
                    binding.searchResult.visibility = View.GONE
                    binding.historyLayout.visibility = View.GONE
                } else {
                    binding.defaultSearchLayout.visibility = View.GONE
                    binding.historyLayout.visibility = View.GONE
                    binding.emptyCustomView.emptyLayout.visibility = View.GONE
                    binding.searchResult.visibility = View.VISIBLE
                    mAdapter?.replaceCourses(response.list ?: emptyList(), keyword, searchFrom)
                    eventMap.put("isSearchResult_var", "是")
                    // Labels can exist while the list for the chosen type is empty; the empty
                    // message then shows inside the visible result panel.
                    if (response.list?.isEmpty() == true) {
                        binding.emptyCustomView.emptyLayout.visibility = View.VISIBLE
                        binding.emptyCustomView.emptyText.text = "未搜索到相关内容，换个条件试试吧~"
                        eventMap.put("isSearchResult_var", "否")
                    }
                }
            } else if (response.list?.isEmpty() == true) {
                binding.courseList.setNoMore(true)
            } else {
                mAdapter?.addCourses(response.list ?: emptyList(), keyword)
            }
        }, { error ->
            binding.courseList.refreshComplete(pageSize)
            showSearchError(error)
        })
    }

    /**
     * Only QuavoRiaThrowable errors show a toast; other failures pass silently.
     */
    private fun showSearchError(error: Throwable) {
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, error.msg)
        }
    }

    private fun loadNextPage() {
        // Example: with pages = 3 and page = 1 in the last response, page 2 is requested; once
        // page 3 has loaded, 3 < 3 fails and load-more stops.
        if (pageNo < (searchResponse?.pages ?: 1)) {
            // The next page comes from the page number the server returned, not from pageNo, so it
            // follows the last page that actually loaded.
            pageNo = (searchResponse?.page ?: 1) + 1
            searchCourses(searchWord, pageNo)
        } else {
            binding.courseList.setNoMore(true)
        }
    }

    private fun loadHotWords() {
        RestClient.get().collegeHotWord().subscribe({ items ->
            if (items.isNotEmpty()) {
                showHotWords(items)
            }
        }, { error -> showHotWordsError(error) })
    }

    private fun showHotWords(words: List<String>) {
        // Views are appended without clearing the row; afterCreate loads hot words only once.
        words.forEach { word ->
            val view = LayoutInflater.from(activity).inflate(R.layout.label_course_search, binding.searchLabel, false)
            val labelName = view.findViewById<TextView>(R.id.labelName)
            labelName.text = word
            view.setOnClickListener { v -> onHotWordClick(v, word) }
            binding.searchLabel.addView(view)
        }
    }

    private fun showHotWordsError(error: Throwable) {
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, error.msg)
        }
    }

    /**
     * Puts the word in the field before searching; searchCourses writes it there again and counts
     * the search.
     */
    private fun onHotWordClick(v: View, word: String) {
        hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
        courseType = null
        pageNo = 1
        binding.layoutIncludeSearchTopView.inputSearchWord.setText(word)
        searchWord = word
        searchFrom = "热门推荐"
        searchCourses(searchWord, pageNo)
    }

    private fun loadTypeAhead(keyword: String) {
        // Blank input hides the suggestions and sends no request.
        if (keyword.isBlank()) {
            binding.typeAheadLayout.visibility = View.GONE
            searchAdapter.setSuggestions(emptyList())
            return
        }
        // Example: if searchCount is 3 when this is asked and a search then raises it to 4, the
        // reply is dropped.
        val asked = searchCount
        RestClient.get().collegeSearchTypeAhead(keyword).subscribe({ items ->
            if (asked != searchCount) return@subscribe
            if (items.isNotEmpty()) {
                binding.typeAheadLayout.visibility = View.VISIBLE
                searchAdapter.setSuggestions(items, keyword)
            } else {
                binding.typeAheadLayout.visibility = View.GONE
                searchAdapter.setSuggestions(emptyList())
            }
        }, { error -> error.printStackTrace() })
    }

    private fun bindListeners() {
        binding.layoutIncludeSearchTopView.cancel.applyStyle()
        binding.clearButton.applyStyle()
        binding.hotText.applyStyle()
        binding.layoutIncludeSearchTopView.cancel.setOnClickListener { v -> onCancelClick(v) }
        binding.clearButton.setOnClickListener { v -> onClearHistoryClick(v) }
        binding.layoutIncludeSearchTopView.inputSearchWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Emptying the field returns the screen to its start state: default and history
                // panels shown, history reloaded, and results and suggestions cleared.
                if (s.isBlank()) {
                    binding.defaultSearchLayout.visibility = View.VISIBLE
                    binding.historyLayout.visibility = View.VISIBLE
                    loadHistory()
                    binding.searchResult.visibility = View.GONE
                    binding.emptyCustomView.emptyLayout.visibility = View.GONE
                    mAdapter?.replaceCourses(emptyList(), null)
                    searchAdapter.setSuggestions(emptyList())
                } else {
                    // Every change to non-blank text sends a type-ahead request, including the
                    // setText calls made by searchCourses.
                    loadTypeAhead(s.toString())
                }
            }
        })
        binding.layoutIncludeSearchTopView.inputSearchWord.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down event is handled and consumed; the key-up is passed on by
                // returning false.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                    && event.action == KeyEvent.ACTION_DOWN) { //修改回车键功能
                    hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
                    // The trimmed text becomes the keyword, so leading or trailing spaces never
                    // reach the request.
                    if (binding.layoutIncludeSearchTopView.inputSearchWord.text.trim().isNotBlank()) {
                        searchWord = binding.layoutIncludeSearchTopView.inputSearchWord.text.trim().toString()
                        courseType = null
                        pageNo = 1
                        searchFrom = "手动输入"
                        searchCourses(searchWord, pageNo)
                    } else {
                        // Blank input shows a prompt toast instead of searching.
                        FixedToastUtils.show(App.context, "请输入课程名称")
                    }
                    return true
                }
                return false
            }
        })
        searchAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
            override fun onItemClick(data: Any) {
                // Data that is not a String searches with an empty keyword; searchFrom is left at
                // the source of the previous search.
                val courseName = (data as? String) ?: ""
                searchWord = courseName
                courseType = null
                pageNo = 1
                searchCourses(courseName, pageNo)
            }

            // The filter contract's other callbacks do nothing on this screen.
            override fun onTypeChange(type: Int) = Unit

            override fun onConditionsChange(filterConditions: MutableList<FilterConditionData>?) = Unit

            override fun onRadiusChange(radius: Int) = Unit
        })
    }

    private fun onCancelClick(v: View?) {
        hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
        // Closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    private fun onClearHistoryClick(v: View) {
        clearHistory()
    }

    private fun clearHistory() {
        RestClient.get().clearCourseSearchHistory().subscribe({ res -> onClearHistorySuccess(res) }, { err -> onClearHistoryError(err) })
    }

    private fun onClearHistorySuccess(res: Any?) {
        // Clears the shown labels only after the server confirms that it cleared the history.
        binding.historyLabel?.removeAllViews()
        binding.noHistoryText?.visibility = View.VISIBLE
    }

    private fun onClearHistoryError(err: Throwable) {
        // A failed clear is only logged, so the labels stay on screen.
        err.printStackTrace()
    }

    private fun loadHistory() {
        // Runs from initViews and again each time the field is emptied, so the history stays
        // current.
        RestClient.get().courseSearchHistory().subscribe({ items ->
            if (items.isNotEmpty()) {
                showSearchHistory(items)
            } else {
                // An empty history only shows the placeholder text and does not remove labels
                // already shown.
                binding.noHistoryText?.visibility = View.VISIBLE
            }
        }, { error -> onLoadHistoryError(error) })
    }

    private fun onLoadHistoryError(error: Throwable) {
        error.printStackTrace()
        binding.noHistoryText?.visibility = View.VISIBLE
    }

    private fun showSearchHistory(words: List<String>) {
        binding.noHistoryText?.visibility = View.GONE
        // Removes old labels so a reload does not duplicate them.
        binding.historyLabel.removeAllViews()
        words.forEach { word ->
            val view = LayoutInflater.from(activity).inflate(R.layout.label_course_search, binding.historyLabel, false)
            // The shared label layout shows its history text view here and hides the hot-word one.
            view.findViewById<TextView>(R.id.labelName).visibility = View.GONE
            view.findViewById<TextView>(R.id.historyLabelName).apply {
                visibility = View.VISIBLE
                text = word
            }
            view.setOnClickListener { v -> onHistoryLabelClick(v, word) }
            binding.historyLabel.addView(view)
        }
    }

    private fun onHistoryLabelClick(v: View, word: String) {
        hideKeyboard(binding.layoutIncludeSearchTopView.inputSearchWord)
        courseType = null
        pageNo = 1
        searchFrom = "历史搜索"
        searchWord = word
        // Searches page 1 with all course types and records the history list as the search source.
        searchCourses(word, 1)
    }

}
