package com.quavoria.hanukkah.opportunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentMyOpportunityOrderListBinding
import com.pelrivel.readlaw.MainActivity
import com.quavoria.core.BaseFragment
import com.quavoria.opportunity.order.list.PublishOrdersFragment
import com.quavoria.opportunity.order.list.TakeOrdersFragment

/**
 * The user's own orders: those they published and those they took, one tab each over a pager.
 * Back closes the hosting screen; close goes back to the main screen.
 */
class MyOpportunityOrderListFragment : BaseFragment() {

    private lateinit var binding: FragmentMyOpportunityOrderListBinding

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMyOpportunityOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val pagerAdapter = OrderPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.setFragments(listOf(PublishOrdersFragment(), TakeOrdersFragment()))
        binding.tabLayout.setViewPager(binding.viewPager, listOf("我的发单", "我的接单"))
        binding.backButton.setOnClickListener { activity?.finish() }
        binding.closeButton.setOnClickListener {
            MainActivity.start(requireContext())
            activity?.finish()
        }
    }
}
