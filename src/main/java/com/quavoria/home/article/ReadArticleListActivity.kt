package com.quavoria.home.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.binding.ReadArticleBinding as ReadArticleListBinding

import com.quavoria.core.BaseActivity
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.network.RestClient
import rx.Subscription

class ReadArticleListActivity : BaseActivity() {

    private lateinit var binding: ReadArticleListBinding

    private var categoryRequest: Subscription? = null

    /**
     * Lazy, so the adapter is created on first use with this activity's fragment manager.
     */
    private val articleAdapter: ArticlePagerAdapter by lazy {
        ArticlePagerAdapter(supportFragmentManager)
    }

    private fun loadArticleCategories() {
        categoryRequest = RestClient.get().articleListCategory().subscribe({
            // An empty category list leaves the pager and tabs unchanged.
            if (it.isNotEmpty()) {
                // Titles are built in the same order as the adapter's categories, so tab i labels
                // page i.
                val tabList = ArrayList<String>(it.size)
                it.forEach {
                    tabList.add(it.content.orEmpty())
                }
                // The pages are filled before the tabs are bound, so the tab layout sees the new
                // page count.
                articleAdapter.updateCategories(it)
                binding.xTabLayout.setViewPager(binding.viewPager, tabList)
            }
        }, {
            // Failures are only printed, and the screen stays without tabs.
            onLoadError(it)
        })
    }

    private fun onLoadError(e: Throwable) {
        e.printStackTrace()
    }


    private fun initView() {
        binding.layoutActionbarNoShadow.imgMore.visibility = View.VISIBLE
        binding.viewPager.adapter = articleAdapter
    }

    private fun setListener() {
        binding.layoutActionbarNoShadow.imgMore.setOnClickListener {
            AppSearchEntryActivity.start(this, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set before initView and setListener touch it.
        binding = ReadArticleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "阅读")
        initView()
        setListener()
        loadArticleCategories()
    }

    override fun onDestroy() {
        categoryRequest?.unsubscribe()
        categoryRequest = null
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ReadArticleListActivity::class.java)
            )
        }
    }
}
