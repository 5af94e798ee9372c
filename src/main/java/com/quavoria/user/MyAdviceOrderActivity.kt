/*
 * Shows two fragment pages, an advice list and an answer list, in a ViewPager under a TabLayout,
 * and keeps the selected tab and the visible page in step in both directions. onCreate inflates
 * the binding, creates both fragments before attaching the pager adapter that hands them out, then
 * installs the two listeners. Tab widths are adjusted through reflection only after the tab layout
 * has been laid out.
 */
package com.quavoria.user

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quavoria.core.BaseActivity
import app.binding.MyAdviceOrderBinding

class MyAdviceOrderActivity : BaseActivity()  {
    /**
     * Written only by AdvicePagerAdapter.getItem. Holds the last fragment it returned.
     */
    private var currentFragment: Fragment? = null
    /**
     * Created in onCreate before the adapter is attached, so getItem never sees it unset.
     */
    var adviceFragment: AdviceFragment? = null
    var answerFragment:AnswerFragment? = null
    private lateinit var binding: MyAdviceOrderBinding

    // Reaches the private tab strip to give every tab an equal width and the given side margins
    private fun TabLayout.adjustTabStrip(leftDp: Float, rightDp: Float) {
        try {
            // Reads a private field by name. If the TabLayout class has no such field, the
            // NoSuchFieldException handler below leaves the tabs with their default layout.
            val field = this.javaClass.getDeclaredField("mTabStrip")
            field.isAccessible = true
            val mTabStrip: LinearLayout? = try {
                field.get(this) as LinearLayout
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            }
            // Converts dp to pixels with the system display metrics. For example, 40 dp at density
            // 2.0 gives 80 px, and toInt truncates any fraction.
            val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                leftDp, Resources.getSystem().displayMetrics).toInt()
            val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                rightDp, Resources.getSystem().displayMetrics).toInt()
            if (mTabStrip != null) {
                for (i in 0 until mTabStrip.childCount) {
                    val child = mTabStrip.getChildAt(i)
                    // Padding is cleared so that only the margins set below space the tabs.
                    child.setPadding(0, 0, 0, 0)
                    // A width of 0 with weight 1 makes the strip split its width equally among all
                    // tabs.
                    val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    child.layoutParams = layoutParams
                    child.invalidate()
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    private fun setListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // A swipe selects the matching tab. getTabAt returns null for an out-of-range
            // position, and the safe call then skips it.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // A tab tap moves the pager, and a null tab falls back to page 0. When the resulting
            // page change selects the same tab again, TabLayout reports it as a reselect, which
            // does nothing, so the two listeners do not loop.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab?.position ?: 0
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyAdviceOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "我的请教"
        // Deferred with post so the tab views exist and are laid out before their layout params
        // are replaced.
        binding.tabLayout.post { binding.tabLayout.adjustTabStrip(40f, 40f) }
        adviceFragment = AdviceFragment()
        answerFragment = AnswerFragment()
        binding.viewPager.adapter = AdvicePagerAdapter(supportFragmentManager)
        setListener()

    }

    inner class AdvicePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Position 0 maps to the advice fragment and 1 to the answer fragment. getCount is 2, so
         * the pager asks for no other position.
         */
        override fun getItem(p0: Int): Fragment{
            when (p0) {
                0 -> currentFragment = adviceFragment
                1 -> currentFragment = answerFragment
            }
            return currentFragment!!
        }

        override fun getCount(): Int  = 2
    }
}
