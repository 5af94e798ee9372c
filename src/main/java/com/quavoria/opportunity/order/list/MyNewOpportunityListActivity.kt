/*
 * Hosts MyOpportunityOrderListFragment in a screen that slides up from the bottom when it opens
 * and slides back down when it finishes.
 */
package com.quavoria.opportunity.order.list

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.hanukkah.opportunity.MyOpportunityOrderListFragment

class MyNewOpportunityListActivity : BaseActivity() {
    private val mMyOrderListFragment: MyOpportunityOrderListFragment by lazy {
        MyOpportunityOrderListFragment()
    }

    private fun addFragment(fragment: Fragment, bundle: Bundle?) {
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, fragment).commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the exit uses the push-out animation.
        overridePendingTransition(R.anim.keep, R.anim.push_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_new_opportunity_list)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)
        addFragment(mMyOrderListFragment,null)
    }

}
