/*
 * Opens a search screen with four tabbed result pages, starting on the tab whose index the caller
 * passes. start() stores that index as the "type" extra, and onCreate reads it back before
 * building the pager. initView then fills the adapter with the fragments, attaches it, and binds
 * the tab strip to the pager and the title list.
 */
package com.quavoria.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.SearchEntryBinding
import com.quavoria.core.BaseActivity

class AppSearchEntryActivity : BaseActivity() {

    companion object {
        /**
         * type is the index of the tab to show first; with the default of 0 the first tab
         * (regulation search) opens.
         */
        fun start(context: Context, type: Int? = 0) {
            val intent = Intent(context, AppSearchEntryActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: SearchEntryBinding
    private var selectedTab = 0
    /**
     * Titles pair with the fragment list in initView by position, so index 1 labels
     * judgementFragment.
     */
    private val tabTitles = arrayListOf("法规", "案例", "资讯", "课程")

    /**
     * Lazy creation means supportFragmentManager is only touched once the activity exists.
     */
    private val pagerAdapter: FragmentListAdapter by lazy {
        FragmentListAdapter(supportFragmentManager)
    }

    private val regulationFragment: SearchRegulationFragment by lazy {
        SearchRegulationFragment()
    }

    private val articleFragment: SearchArticleFragment by lazy {
        SearchArticleFragment()
    }

    private val judgementFragment: SearchJudgementFragment by lazy {
        SearchJudgementFragment()
    }

    private val courseFragment: SearchCourseFragment by lazy {
        SearchCourseFragment()
    }

    private fun initView() {
        val list = ArrayList<Fragment>()
        list.add(regulationFragment)
        list.add(judgementFragment)
        list.add(articleFragment)
        list.add(courseFragment)
        pagerAdapter.setFragments(list)
        binding.viewPager.adapter = pagerAdapter
        // The pager needs its adapter before currentItem is set, and the tab strip is bound to the
        // pager only after both.
        binding.viewPager.currentItem = selectedTab
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
        binding.tabLayout.currentTab = selectedTab
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before initView, which reads selectedTab; with no extra it falls back to
        // tab 0.
        this.selectedTab = intent.getIntExtra("type", 0)
        initView()
    }

}
