/*
 * Hosts a favorites screen whose ViewPager holds one FavoriteArticleFragment, which onCreate
 * creates and the pager adapter hands out. The tab row with its two labels is hidden. Even so,
 * their click listeners and the page-change listener keep currentPosition and the label colors
 * matched to the selected page, and each page change calls invalidateOptionsMenu. start launches
 * the activity from any Context.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.FavoriteArticleBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity

class FavoriteArticleActivity : BaseActivity() {

    /**
     * Created in onCreate before the adapter is set, so getItem at position 0 can return it.
     */
    private var articleFragment: FavoriteArticleFragment? = null
    private var currentFragment: Fragment? = null
    private lateinit var binding: FavoriteArticleBinding

    private var currentPosition = 0

    /**
     * Each getItem call stores its result in currentFragment and replaces its arguments with an
     * empty Bundle. Positions other than 0 leave currentFragment unchanged and return it. getCount
     * is 1, so the pager asks only for position 0.
     */
    inner class FavoriteArticlePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            when (position) {
                0 -> {
                    currentFragment = articleFragment
                }
            }

            currentFragment?.arguments = bundle
            return currentFragment!!
        }

        override fun getCount(): Int {
            return 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavoriteArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle(R.string.title_favorite)
        articleFragment = FavoriteArticleFragment()
        binding.vpFollow.adapter = FavoriteArticlePagerAdapter(
            supportFragmentManager
        )
        // The first label is highlighted by hand because the pager opens on page 0, and
        // onPageSelected does not fire for the initial page.
        updateTabColors(binding.tvAuthor)
        setListener()
    }

    private fun setListener() {
        // The tab row with its labels is hidden; the pager has one page.
        binding.ly.visibility = View.GONE
        binding.tvAuthor.text = "文章"
        binding.tvCondition.text = "案例"
        binding.tvAuthor.setOnClickListener {
            binding.vpFollow.currentItem = 0
        }
        binding.tvCondition.setOnClickListener {
            binding.vpFollow.currentItem = 1
        }
        binding.vpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        currentPosition = 0
                        invalidateOptionsMenu()
                        updateTabColors(binding.tvAuthor)
                    }
                    1 -> {
                        currentPosition = 1
                        invalidateOptionsMenu()
                        updateTabColors(binding.tvCondition)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Resets both labels to title_vp and then colors the given one main_green, so after each call
     * exactly one label is highlighted.
     */
    private fun updateTabColors(v: TextView) {
        binding.tvAuthor.setTextColor(ContextCompat.getColor(this, R.color.title_vp))
        binding.tvCondition.setTextColor(ContextCompat.getColor(this, R.color.title_vp))
        v.setTextColor(ContextCompat.getColor(this, R.color.main_green))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FavoriteArticleActivity::class.java
                )
            )
        }
    }
}
