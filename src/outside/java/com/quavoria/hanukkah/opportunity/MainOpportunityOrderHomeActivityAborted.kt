/*
 * Hosts two order-list fragments in one container and switches between them with a pair of tabs.
 * The inactive fragment is hidden rather than removed, so each keeps its state. onCreate inflates
 * the binding, adds both fragments once, then wires the publish button and the two tabs. The mine
 * tab and publishing both need a logged-in user and send everyone else to login. The tab handlers
 * keep the visible fragment, the publish button's visibility and both tab styles in step. The
 * activity slides in from the bottom on open and slides out on finish.
 */
package com.quavoria.hanukkah.opportunity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.OpportunityHomeBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityType
import com.quavoria.opportunity.main.MainCounselOrderTypeActivity
import com.quavoria.opportunity.main.MainLawyerOrderTypeActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.FixedToastUtils

/**
 * 此文件被废弃
 * Description:交易大厅的
 */

class MainOpportunityOrderHomeActivityAborted : BaseActivity() {

    private lateinit var binding: OpportunityHomeBinding

    /**
     * Looks up the tag first so a fragment the FragmentManager restored after recreation is reused
     * instead of duplicated; a new one is made only when none is found.
     */
    private val allOrderFragment by lazy {
        supportFragmentManager.findFragmentByTag("allOrderFragment") as? AllOpportunityOrderListFragment
                ?: AllOpportunityOrderListFragment()
    }

    private val mMyOrderListFragment by lazy {
        supportFragmentManager.findFragmentByTag("myOrderListFragment") as? MyOpportunityOrderListFragment
                ?: MyOpportunityOrderListFragment()
    }


    private fun addFragments() {
        // Returns early when a restored fragment is already attached, so the add transaction runs
        // only on a fresh start.
        if (allOrderFragment.isAdded || mMyOrderListFragment.isAdded) return
        supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContent, allOrderFragment, "allOrderFragment")
                .add(R.id.fragmentContent, mMyOrderListFragment, "myOrderListFragment")
                .show(allOrderFragment)
                .hide(mMyOrderListFragment)
                .commit()
    }

    private fun onPublishOrderClick(view: View) {

        // With no cached login info, the user is told, login opens, and nothing is published.
        if (UserSessionCache.getLoginUserInfo() == null) {
            FixedToastUtils.show(App.getContext(), getString(R.string.after_login_order))
            NativeRouter.openLogin(this)
            return
        }
        //判断状态
        if (UserSessionCache.getUserIdentity()?.userType == UserIdentityType.LEGAL) {
            startActivity(Intent(this, MainCounselOrderTypeActivity::class.java)
            )
        } else {
            startActivity(Intent(this, MainLawyerOrderTypeActivity::class.java))
        }
    }


    //切换广场tab
    private fun onPlazaTabClick(view: View) {
        switchFragment(allOrderFragment)
        // Publishing is offered only on the plaza tab; onMineTabClick hides the button.
        binding.publishOrder.visibility = View.VISIBLE
        updatePlazaTab(true)
        updateMineTab(false)
    }


    //切换我的tab
    private fun onMineTabClick(view: View) {
        // A logged-out user is sent to login and the tab does not switch.
        if (UserSessionCache.isLoggedOut()) {
            LoginActivity.launch(this)
            return
        }
        if (UserSessionCache.isLoggedOut()) {
            LoginActivity.launch(this)
            return
        }
        switchFragment(mMyOrderListFragment)
        binding.publishOrder.visibility = View.GONE
        updateMineTab(true)
        updatePlazaTab(false)
    }


    private fun updateMineTab(selected: Boolean) {
        // The branch sets the text color as a side effect and yields the matching top icon.
        val icon = if (selected) {
            binding.myOrder.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            ContextCompat.getDrawable(this, R.drawable.icon_tab_order_mine_selected)
        } else {
            binding.myOrder.setTextColor(ContextCompat.getColor(this, R.color.home_tab_txt))
            ContextCompat.getDrawable(this, R.drawable.icon_tab_order_mine)
        }

        binding.myOrder.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }


    private fun updatePlazaTab(selected: Boolean) {
        val icon = if (selected) {
            binding.plazaOrder.setTextColor(
                    ContextCompat.getColor(
                            this,
                            R.color.main_blue
                    )
            )
            ContextCompat.getDrawable(this, R.drawable.icon_tab_order_plaza_selected)
        } else {
            binding.plazaOrder.setTextColor(
                    ContextCompat.getColor(
                            this,
                            R.color.home_tab_txt
                    )
            )
            ContextCompat.getDrawable(this, R.drawable.icon_tab_order_plaza)
        }

        binding.plazaOrder.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    private fun switchFragment(fragment: Fragment) {
        // Only allOrderFragment is tested, so any other argument shows the my-orders list.
        if (fragment == allOrderFragment) {
            supportFragmentManager.beginTransaction().show(allOrderFragment).hide(mMyOrderListFragment).commit()
        } else {
            supportFragmentManager.beginTransaction().show(mMyOrderListFragment).hide(allOrderFragment).commit()
        }
    }


    private fun addFragment(fragment: Fragment, bundle: Bundle?) {
        fragment.arguments = bundle
        // Replaces everything in the container. commitAllowingStateLoss lets this run after state
        // is saved, but the change is then not kept if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, fragment).commitAllowingStateLoss()
    }


    private fun initView() {
        addFragments()
    }


    private fun setListener() {
        binding.publishOrder.setOnClickListener {
            onPublishOrderClick(it)
        }

        binding.plazaOrder.setOnClickListener {
            onPlazaTabClick(it)
        }

        binding.myOrder.setOnClickListener {
            onMineTabClick(it)
        }
    }


    override fun finish() {
        super.finish()
        // Pairs with the push_bottom_in transition set in onCreate.
        overridePendingTransition(R.anim.keep, R.anim.push_bottom_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and setListener, because both use it.
        binding = OpportunityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)
        getBaseFullUserInfo()
        initView()
        setListener()
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainOpportunityOrderHomeActivityAborted::class.java))
        }
    }
}
