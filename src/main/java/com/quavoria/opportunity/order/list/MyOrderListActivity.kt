/*
 * Shows the user's order lists on a ViewPager: a page for orders they published and, only when the
 * cached user identity marks them as a cooperation lawyer, a second page for orders they took. The
 * `type` field (1 for the first page, 2 for the second) follows the visible page and picks which
 * label set fills the filter row. Tapping a label toggles its status codes in the shared
 * statusList and sends the whole list to that page's fragment through updateFilter. Each fragment
 * reports its total back through the CountListener callbacks, and a fragment refresh asks for the
 * filter row to be rebuilt.
 */
package com.quavoria.opportunity.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.OpportunityMyOrderListBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache

class MyOrderListActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    PublishOrdersFragment.CountListener, TakeOrdersFragment.CountListener {

    /**
     * The order of these labels sets the order of the filter views, and each label needs a case in
     * getStatus or it falls through to the else code.
     */
    private val publishTags = arrayListOf("待应征", "应征满", "进行中", "已完成", "已撤销")
    private val takeTags = arrayListOf("已应征", "进行中", "已完成", "已撤销")
    /**
     * Holds one comma-joined code group per selected label; initFilterTags clears it, so
     * selections do not survive a page change or a refresh.
     */
    private val statusList = arrayListOf<String>()
    /**
     * Kept equal to the pager position plus one by onPageSelected, so position 1 gives type 2.
     */
    var type = 1
    private lateinit var binding: OpportunityMyOrderListBinding
    var publishFragment: PublishOrdersFragment? = null
    var takeFragment: TakeOrdersFragment? = null
    /**
     * Last fragment handed out by the adapter's getItem, which returns it.
     */
    var f: Fragment? = null


    // Maps a filter label to the order status codes used by the query
    private fun getStatus(type: Int, status: String): String {
        // Any type other than 1 uses the take labels; "进行中" maps to "8192" in both sets, so that
        // label filters the same code on either page.
        return if (type == 1) {
            when (status) {
                "待应征" ->  "4096,4097"
                "应征满" -> "4098"
                "进行中" -> "8192"
                "已完成" -> "12288,12289"
                "已撤销" -> "16384"
                else -> "4096"
            }
        }else {
            when (status) {
                "已应征" -> "4096,4097,4098"
                "进行中" -> "8192"
                "已完成" -> "12288,12289"
                "已撤销" -> "16384"
                else -> "4096"
            }
        }
    }

    /**
     * Drops the old views and selections first, then adds one clickable view per label of the
     * chosen set.
     */
    private fun initFilterTags(type: Int) {
        statusList.clear()
        binding.tagsLayout.removeAllViews()
        // This is the label count, used as the exclusive loop bound.
        val lastIndex = if (type == 1) publishTags.size else takeTags.size
        for (i in 0 until lastIndex) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_order_filter_label, null, false)
            val tagText = view.findViewById<TextView>(R.id.txt_tag)
            val selectTag = view.findViewById<ImageView>(R.id.img_select)
            val tag = view.findViewById<LinearLayout>(R.id.tag)
            tagText.text = if (type == 1) publishTags[i] else takeTags[i]
            // Each click toggles the row's selected state and check icon and adds or removes the
            // label's code string; remove works by value and drops the first equal entry.
            view.setOnClickListener {
                val status =
                    if (type == 1) getStatus(type, publishTags[i]) else getStatus(type, takeTags[i])
                if (tag.isSelected) {
                    statusList.remove(status)
                    tag.isSelected = false
                    selectTag.visibility = View.GONE
                } else {
                    statusList.add(status)
                    tag.isSelected = true
                    selectTag.visibility = View.VISIBLE
                }
                // Uses the captured parameter, not the field, and passes the same list object each
                // time, so the fragment always joins the full current selection.
                when (type) {
                    1 -> publishFragment?.updateFilter(statusList)
                    2 -> takeFragment?.updateFilter(statusList)
                }
            }
            binding.tagsLayout.addView(view)
        }
    }

    /**
     * When the page actually changes, onPageSelected also rebuilds the filter row and clears
     * statusList.
     */
    fun setListener() {
        binding.publishTab.setOnClickListener {
            binding.creatorSelectView.visibility = View.VISIBLE
            binding.takerSelectView.visibility = View.GONE
            binding.viewPager.setCurrentItem(0, true)
            type = 1
            publishFragment?.updateFilter(statusList = statusList)
        }
        binding.takeTab.setOnClickListener {
            binding.creatorSelectView.visibility = View.GONE
            binding.takerSelectView.visibility = View.VISIBLE
            binding.viewPager.setCurrentItem(1, true)
            type = 2
            takeFragment?.updateFilter(statusList)
        }
    }

    /**
     * A count of 12 is shown as "(12)".
     */
    override fun notifyPublishCount(count: Int) {
        binding.publishCountText.text = "($count)"
    }

    override fun notifyTakeCount(count: Int) {
        binding.takerCountText.text = "($count)"
    }

    /**
     * binding must be set before setListener, and both fragments must exist before the adapter is
     * attached, because getItem returns them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpportunityMyOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("订单")
        publishFragment = PublishOrdersFragment()
        takeFragment = TakeOrdersFragment()
        setListener()
        binding.viewPager.adapter = OrderPageAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(this)

        val identityInfo = UserSessionCache.getUserIdentity()
        binding.regionTab.visibility = View.VISIBLE
        // The check is for exactly true, so a missing identity also hides the order type layout.
        if (identityInfo?.isCooperationLawyer != true) {
            binding.orderTypeLayout.visibility = View.GONE
        }
        // Builds the first label row for the publish page, since `type` starts at 1.
        initFilterTags(type)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.creatorSelectView.visibility = View.GONE
        binding.takerSelectView.visibility = View.GONE
        // Position 0 gives type 1 and position 1 gives type 2, matching getStatus and
        // initFilterTags.
        type = position + 1
        when (position) {
            0 -> binding.creatorSelectView.visibility = View.VISIBLE
            1 -> binding.takerSelectView.visibility = View.VISIBLE
        }
        initFilterTags(type)
    }

    /**
     * Called when a fragment refreshes; rebuilding shows every label unselected, matching the
     * unfiltered reload.
     */
    override fun resetOrderStatus() {
        initFilterTags(type)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    inner class OrderPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                MY_ORDER -> "我的发单"
                1 -> "我的接单"
                else -> ""
            }
        }

        override fun getCount(): Int {
            // Read from the cache on each call, so the second page exists only for cooperation
            // lawyers.
            return if (UserSessionCache.getUserIdentity()?.isCooperationLawyer == true) 2 else 1
        }

        /**
         * Attaches this activity as the count listener before handing out the fragment; a position
         * other than 0 or 1 returns whatever f last held.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                MY_ORDER -> {
                    publishFragment?.countNotify = this@MyOrderListActivity
                    f = publishFragment
                }

                1 -> {
                    takeFragment?.countNotify = this@MyOrderListActivity
                    f = takeFragment
                }
            }

            return f!!
        }
    }

    companion object {
        /**
         * Equals the first pager position, used by the adapter in place of 0.
         */
        const val MY_ORDER = 0
        const val ALL_ORDER = 3
    }
}
