/*
 * Shows two swipeable tabs, followed users and followed search conditions, for the user in the
 * session cache. onCreate sets the title, highlights the first tab and calls initView, which
 * creates both fragments, hands them to TabPagerAdapter and wires the tab labels to the ViewPager.
 * A tab click only moves the pager; the page-change listener then updates selectedTab, the options
 * menu and the highlight, so clicks and swipes share one path.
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
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import app.binding.FavoriteArticleBinding

class FollowUserAndConditionActivity : BaseActivity() {
    private lateinit var binding: FavoriteArticleBinding
    private var currentFragment: Fragment? = null
    private var authorFragment: FollowedUserFragment? = null
    private var conditionFragment: FollowedConditionFragment? = null
    private var selectedTab = 0
    /**
     * Read from the session cache on first use and then kept, so later changes to the cache are
     * not seen by this screen.
     */
    private val userLazy by lazy { UserSessionCache.fullUserInfo }

    companion object {
        fun start(context: Context, info: FullUserInfo?) {
            var intent = Intent(context, FollowUserAndConditionActivity::class.java)
            var jsonStr = Gson().toJson(info)
            intent.putExtra("info", jsonStr)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavoriteArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userInfo = intent.getStringExtra("info")
        setUpActionBar()
        if (currentUser() != null) {
            // The same id as the logged-in user gives the plain follow title, another id gives
            // "<realName>的关注", and with no cached user the title is left as setUpActionBar set it.
            if( currentUser()?.userId == UserSessionCache.loginUserInfo?.userId){
                supportActionBar?.setTitle(getString(R.string.title_follow))

            }else{
                supportActionBar?.setTitle("${currentUser()?.realName}的关注")

            }
        }
        // Page 0 is shown first, so its label is highlighted here rather than waiting for a page
        // change.
        highlightTab(binding.tvAuthor)
        initView()
    }

    private fun currentUser(): FullUserInfo? {
        return userLazy
    }

    /**
     * Resets both labels to the normal colour and then colours the chosen one, so only that label
     * is green.
     */
    private fun highlightTab(selectedTab: TextView) {
        binding.tvAuthor.setTextColor(ContextCompat.getColor(this, R.color.title_vp))
        binding.tvCondition.setTextColor(ContextCompat.getColor(this, R.color.title_vp))
        selectedTab.setTextColor(ContextCompat.getColor(this, R.color.main_green))
    }

    private fun onAuthorTabClick(binding: FavoriteArticleBinding, view: View) {
        binding.vpFollow.currentItem = 0
    }


    private fun onConditionTabClick(binding: FavoriteArticleBinding, view: View) {
        binding.vpFollow.currentItem = 1
    }


    fun initView() {
        binding.apply {
            tvAuthor.setText("示例作者")
            tvCondition.setText("检索条件")
            authorFragment = FollowedUserFragment()
            conditionFragment = FollowedConditionFragment()
            binding.vpFollow.adapter = TabPagerAdapter(supportFragmentManager)
            tvAuthor.setOnClickListener { onAuthorTabClick(binding, it) }
            tvCondition.setOnClickListener { onConditionTabClick(binding, it) }
            binding.vpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                // selectedTab is updated before invalidateOptionsMenu so the rebuilt menu sees the
                // new page.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            selectedTab = 0
                            invalidateOptionsMenu()
                            highlightTab(binding.tvAuthor)
                        }
                        1 -> {
                            selectedTab = 1
                            invalidateOptionsMenu()
                            highlightTab(binding.tvCondition)
                        }
                    }
                }
            })
        }
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {




        override fun getCount(): Int {
            return 2
        }

        /**
         * Returns the fragments made in initView, not new ones, so initView must run before the
         * pager asks for a page; each call replaces their arguments with the current user's JSON,
         * or an empty string when there is none.
         */
        override fun getItem(position: Int): Fragment {
            var bundle = Bundle()
           when(position){
                 0 -> {
                    currentFragment = authorFragment

                }
                 1 -> {
                     currentFragment = conditionFragment
                 }
            }
            if (currentUser() != null) {
                bundle.putString("userInfo", Gson().toJson(currentUser()))
            } else {
                bundle.putString("userInfo", "")

            }
            currentFragment?.arguments = bundle

            return currentFragment!!
        }



    }
}
