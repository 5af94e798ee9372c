/*
 * Hosts a two-page screen: a pager holding the collected-course list and the favorite-article
 * fragment, a tab strip bound to that pager, and a back button that closes the activity. onCreate
 * inflates the binding and styles the status bar. It then builds the pager before wiring
 * listeners, since both steps read the binding.
 */
package com.quavoria.user.refactor

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.CollectCourseArticleBinding as CollectActivityBinding
import com.quavoria.core.BaseActivity
import com.quavoria.user.FavoriteArticleFragment
import ui.statusbar.StatusBarUtils as StatusBarUtil

class CollectCourseAndArticleActivity : BaseActivity() {

    private val pagerAdapter: FragmentListPagerAdapter by lazy {
        FragmentListPagerAdapter(supportFragmentManager)
    }
    private val courseFragment: CollectCourseListFragment by lazy { CollectCourseListFragment() }
    private val articleFragment: FavoriteArticleFragment by lazy { FavoriteArticleFragment() }

    private lateinit var binding: CollectActivityBinding

    /**
     * Tab labels in page order: the first labels the course list and the second the article list,
     * matching the order fragments are added in initView.
     */
    private var titles: ArrayList<String> = arrayListOf("收藏的课程", "收藏的文章")

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initView() {
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(courseFragment)
        fragmentList.add(articleFragment)

        binding.viewPager.adapter = pagerAdapter
        val tabLayout = binding.xTabLayout
        tabLayout.setViewPager(binding.viewPager, titles)

        // Fragments reach the adapter after the tab strip is bound, and their order must match
        // titles for each label to sit over its page.
        pagerAdapter.replaceFragments(fragmentList)
    }

    private fun setListener() {
        // The back button only finishes the activity; no result is set.
        binding.backBtn.setOnClickListener(this::onBackClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CollectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white))

        initView()
        setListener()
    }
}
