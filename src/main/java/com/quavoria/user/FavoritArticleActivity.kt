/*
 * Shows a favorites screen with two swipeable pages, one for articles and one for cases. The
 * caller's user info arrives as JSON in the "info" extra and is parsed in onCreate. The adapter
 * then serializes it again into each page fragment's arguments under "userInfo". Tapping either
 * tab label or swiping moves the ViewPager. The page-change listener then records the page in tag,
 * rebuilds the options menu and highlights the active label.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import kotlinx.android.synthetic.main.activity_favorit_article.*

class FavoritArticleActivity : BaseActivity() {


    // Stays null when the "info" extra is missing or holds the JSON text "null".
    private var mFulluserInfo: com.quavoria.data.UserInfo? = null

    // Scratch slot that getItem reuses; it holds whichever fragment was handed out last.
    private var fragment: Fragment? = null

    // Index of the selected page, 0 or 1, and it is set before invalidateOptionsMenu is called.
    private var tag: Int = 0

    private var favArticleFragment: FavoriteArticleFragment? = null

    private var favJudgementFragment: FavoriteJudgementFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorit_article)

        val infoJson = intent.getStringExtra("info")
        mFulluserInfo = Gson().fromJson(infoJson, com.quavoria.data.UserInfo::class.java)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_favorite)
        }
        // These must exist before the adapter is attached, because getItem returns them through !!
        // and would throw on null.
        favArticleFragment = FavoriteArticleFragment()
        favJudgementFragment = FavoriteJudgementFragment()

        vp_follow.adapter = MyPagerAdapter(supportFragmentManager)
        // Page 0 shows first, so its label starts highlighted.
        tv_author.let { initColor(it) }
        setListener()

    }

    private fun setListener() {
        tv_author.text = "文章"
        tv_condition.text = "案例"


        tv_author.setOnClickListener { vp_follow.currentItem = 0 }

        tv_condition.setOnClickListener { vp_follow.currentItem = 1 }

        // Label taps change currentItem, which fires onPageSelected on a real page change, so
        // colors and tag update in one place.
        vp_follow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tag = 0
                        invalidateOptionsMenu()
                        tv_author.let { initColor(it) }
                    }

                    1 -> {
                        tag = 1
                        invalidateOptionsMenu()
                        tv_condition.let { initColor(it) }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    companion object {

        fun start(context: Context, info: com.quavoria.data.UserInfo?) {
            val intent = Intent(context, FavoritArticleActivity::class.java)
            val gson = Gson()
            // A null info is written as "null", which parses back to null in onCreate.
            intent.putExtra("info", gson.toJson(info))
            context.startActivity(intent)
        }
    }

    // Resets both labels to title_vp and then colors the given one main_green, so only one label
    // stays highlighted.
    private fun initColor(view: TextView) {
        tv_author.setTextColor(ContextCompat.getColor(this, R.color.title_vp))
        tv_condition.setTextColor(ContextCompat.getColor(this, R.color.title_vp))
        view.setTextColor(ContextCompat.getColor(this, R.color.main_green))
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Each call attaches a new bundle with the current user info JSON to the chosen fragment,
         * replacing any earlier arguments.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            when (position) {
                0 -> fragment = favArticleFragment

                1 -> fragment = favJudgementFragment

            }
            bundle.putString("userInfo", Gson().toJson(mFulluserInfo))
            fragment?.arguments = bundle
            return fragment!!
        }

        override fun getCount(): Int {
            // Must match the positions handled in getItem, or the !! there would throw.
            return 2
        }
    }
}
