/*
 * Shows two pages, an article list and an advice list, in a view pager that is switched by a tab
 * layout. afterCreate reads the showConsult argument, creates both child fragments and the pager
 * adapter, then calls setupTabs. setupTabs links tab selection to the pager page and to the search
 * type that the search icon hands to SearchActivity. Tab spacing is set later by a posted call,
 * because it changes the tab views themselves.
 */
package com.quavoria.victory.knowledge

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.quavoria.core.BaseFragment
import com.quavoria.search.SearchActivity
import com.quavoria.victory.article.MainArticleFragment
import com.quavoria.victory.knowledge.advice.MainAdviceFragment
import app.binding.KnowledgeBinding
import java.lang.reflect.Field

class MainKnowledgeFragment : BaseFragment() {

    /**
     * Created anew in each afterCreate, and returned by KnowledgePagerAdapter for pages 0 and 1.
     */
    var articleFragment: MainArticleFragment? = null
    var adviceFragment: MainAdviceFragment? = null
    private var currentFragment: Fragment? = null
    private var showConsult: Boolean = false
    private lateinit var binding: KnowledgeBinding
    /**
     * Starts as the article type to match page 0. The tab listener in setupTabs keeps it in step
     * with the selected tab.
     */
    private var searchType = SearchActivity.TYPE_ARTICLE


    private fun padTabs() {
        setTabSpacing(binding.tabLayout, 40f, 40f)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Posted, so the spacing runs only after afterCreate has returned and the tabs have been
        // set up.
        binding.tabLayout.post {
            padTabs()
        }
        // If there are no arguments or the key is missing, this is false, so the article title is
        // used.
        showConsult = arguments?.getBoolean("showConsult") ?: false
        articleFragment = MainArticleFragment()
        adviceFragment = MainAdviceFragment()
        binding.viewPager.adapter = childFragmentManager.let {
            KnowledgePagerAdapter(it)
        }
        binding.viewPager.setScanScroll(false)
        setupTabs()
    }

    override fun getLayoutView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = KnowledgeBinding.inflate(inflater, group, false)
        return binding.root
    }

    /**
     * Reads searchType at the moment of the click. Does nothing while no activity is attached.
     */
    private fun onSearchClick(view: View) {
        activity?.let {
            SearchActivity.start(it, searchType)
        }
    }

    /**
     * Finishes the whole host activity instead of removing only this fragment.
     */
    private fun onBackClick(view: View) {
        activity?.finish()
    }

    fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab has a null position, which is not 0. It therefore picks the question
                // type while the pager goes to page 0.
                searchType = if (tab?.position == 0) {
                    SearchActivity.TYPE_ARTICLE
                } else {
                    SearchActivity.TYPE_QUESTION
                }
                binding.viewPager.currentItem = tab?.position ?: 0
            }
        })
        // The listener is added first, so selecting tab 1 here fires onTabSelected. That moves the
        // pager to page 1 and sets the search type to questions. The title is set only here and
        // does not change with later tab selections.
        if (showConsult) {
            binding.actionBar.titleText.text = "请教"
            binding.tabLayout.getTabAt(1)?.select()
        }else{
            binding.actionBar.titleText.text = "文章"
        }
        binding.actionBar.searchImage.setOnClickListener { onSearchClick(it) }
        binding.actionBar.backImage.setOnClickListener { onBackClick(it) }
    }

    /**
     * getCount returns 2, so only positions 0 and 1 exist. FragmentPagerAdapter calls getItem only
     * for a page whose fragment is not already in childFragmentManager.
     */
    inner class KnowledgePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                currentFragment = articleFragment
            } else if (position == 1) {
                currentFragment = adviceFragment
            }
            return currentFragment!!
        }

        override fun getCount(): Int {
            return 2
        }
    }

    // Reads the TabLayout's tab strip (its first child, else by reflection) to give every tab equal width and the given margins in dp.
    private fun setTabSpacing(tabLayout: TabLayout?, leftDip: Float, rightDip: Float) {
        var mTabStrip: LinearLayout? = null
        try {
            val c: Class<*>? = tabLayout?.javaClass
            mTabStrip = tabLayout?.getChildAt(0) as? LinearLayout
            // When the first child is not the strip, mTabStrip must be a declared field of the TabLayout
            // class in use. If it is absent, NoSuchFieldException is caught below and the tabs keep their default spacing.
            val tabField: Field? = if (mTabStrip == null) c?.getDeclaredField("mTabStrip") else null
            // The field may be private, so access is opened before it is read.
            tabField?.isAccessible = true
            try {
                if (tabField != null) mTabStrip = tabField.get(tabLayout) as LinearLayout
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            // Uses the system display metrics. At a density of 3.0, 40 dp becomes 120 px on each
            // side of every tab.
            val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().displayMetrics).toInt()
            val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().displayMetrics).toInt()

            for (i in 0 until mTabStrip!!.childCount) {
                val tabView = mTabStrip.getChildAt(i)
                //清空setPadding，setPadding这个方法可以修改tab的高宽。
                tabView.setPadding(0, 0, 0, 0)

                //修改layoutparams从而改变间距
                val itemWidth = 0
                val itemHeight = -1
                // Width 0 with weight 1 gives the tabs equal shares of the strip's width. A height
                // of -1 is MATCH_PARENT.
                val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight, 1f)
                layoutParams.leftMargin = left
                layoutParams.rightMargin = right
                tabView.layoutParams = layoutParams
                tabView.invalidate()
            }

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }
}
