/*
 * Lets the user search cached videos and shows the matches in a list. The candidate items are
 * loaded once when the screen is created, and only finished ones are kept. Each search scans that
 * snapshot into searchResults and then hands the list to the adapter. A search runs only when the
 * keyboard's search action fires, while typing only toggles the reset button. Depending on the
 * outcome, either the result list or the empty-state view is shown.
 */
package com.quavoria.user.videocache

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VideoCacheSearchBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import extension.KeyboardUtils
import videodb.ActivityStateReporter
import model.VideoCacheItem

class VideoCacheSearchActivity : BaseActivity() {

    private lateinit var binding: VideoCacheSearchBinding

    /**
     * Created on first access, and the adapter getter returns this same instance, so the
     * RecyclerView binding and later updateData calls share one adapter.
     */
    private val adapterLazy by lazy { SearchResultAdapter() }
    private val adapter get() = adapterLazy

    /**
     * Assigned only in initView, so searches run against the items present when the screen opened.
     */
    private var allItems: List<VideoCacheItem>? = emptyList()
    /**
     * Reused across searches: it is cleared at the start of each one and then passed to the
     * adapter.
     */
    private val searchResults = mutableListOf<VideoCacheItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoCacheSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "搜索")
        initView()
        setListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun initView() {
        // Only items whose isFinished() is true can ever appear in results.
        allItems = ActivityStateReporter(this).videoCacheItems().filter { it.isFinished() }
        binding.layoutIncludeEmpty4All.emptyText.text = "没有搜索到相关内容"
    }

    private fun setListener() {
        binding.finishBtn.setOnClickListener {
            finish()
        }
        binding.resetKey.setOnClickListener {
            // Setting empty text also fires afterTextChanged, which hides this reset button again.
            binding.searchKey.setText("")
            adapter.updateData(emptyList(), "")
        }
        binding.searchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The reset button stays visible only while the field holds non-whitespace text.
                if (s?.trim().toString().isNullOrBlank()) {
                    binding.resetKey.visibility = View.GONE
                } else {
                    binding.resetKey.visibility = View.VISIBLE
                }
            }

        })
        binding.searchKey.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            @SuppressLint("SetTextI18n")
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true marks the search action as consumed, while other editor actions
                // return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.searchCount.visibility = View.VISIBLE
                    KeyboardUtils.hideSoftInput(this@VideoCacheSearchActivity, binding.searchKey)
                    searchResults.clear()
                    // A query of only whitespace goes to the else branch, which shows a zero
                    // count, the empty state and a prompt toast.
                    if (!binding.searchKey.text.trim().isNullOrBlank()) {
                        allItems?.forEach {
                            // Matching is case-sensitive and works both ways, on the text from
                            // getVideoCacheTitleOrPhoto: a query of "Kotlin" matches "Kotlin
                            // Basics", and a query of "Kotlin Basics Part 2" matches it too.
                            if (CommonUtils.getVideoCacheTitleOrPhoto(it.getCacheInfo())
                                    .contains(binding.searchKey.text.trim()) || binding.searchKey.text.trim()
                                    .contains(CommonUtils.getVideoCacheTitleOrPhoto(it.getCacheInfo()))
                            )
                                searchResults.add(it)
                        }
                        binding.searchCount.text =
                            "共找到关于“${binding.searchKey.text.trim()}”的${searchResults.size}个内容"
                        // After each search, exactly one of the list and the empty-state container
                        // is visible.
                        if (searchResults.isEmpty()) {
                            binding.recyclerView.visibility = View.GONE
                            binding.layoutIncludeEmpty4All.container.visibility = View.VISIBLE
                        } else {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.layoutIncludeEmpty4All.container.visibility = View.GONE
                        }
                        // The adapter receives the trimmed query along with the matches.
                        adapter.updateData(searchResults, binding.searchKey.text.trim().toString())
                    } else {
                        binding.searchCount.text = "共找到关于“${binding.searchKey.text.trim()}”的0个内容"
                        binding.recyclerView.visibility = View.GONE
                        binding.layoutIncludeEmpty4All.container.visibility = View.VISIBLE
                        FixedToastUtils.show(App.getInstance(), "请输入课程名称")
                    }
                    return true
                }
                return false
            }

        })
    }
}
