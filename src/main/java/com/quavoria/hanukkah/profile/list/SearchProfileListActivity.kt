/*
 * Shows a lawyer search result list next to a right-side filter drawer, both starting from search
 * conditions passed in as JSON. onCreate decodes the conditions, places a ProfileListFragment and
 * a ConditionFilterFragment, connects each to its presenter, and posts the first search 50 ms
 * later. presentersAttached guards both that delayed search and the cleanup in onDestroy. The list
 * fragment calls back through DrawerListener to open the drawer or push new conditions into the
 * filter. The filter calls back through FilterListener on confirm or cancel, and a confirm
 * resubmits the search from page 0.
 */
package com.quavoria.hanukkah.profile.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.filter.FilterContract
import com.quavoria.hanukkah.filter.ConditionFilterFragment
import com.quavoria.hanukkah.filter.SearchCountPresenter
import com.quavoria.search.SearchActivity
import app.binding.ActivityProfileSearchListBinding
import extension.toArrayList
import kotlin.properties.Delegates

class SearchProfileListActivity : BaseActivity(), ConditionFilterFragment.FilterListener,
    ProfileListFragment.DrawerListener {

    /**
     * Delegates.notNull throws if a field is read before it is assigned. All four fields are
     * assigned in onCreate only after the conditions check, so an early finish leaves them unset.
     */
    private var conditionFilterView: FilterContract.FilterView by Delegates.notNull()
    private var conditionFilterPresenter: FilterContract.FilterPresenter by Delegates.notNull()
    private var profileListView: ProfileListContract.ProfileListView by Delegates.notNull()
    private var profileListPresenter: ProfileListContract.ProfileListPresenter by Delegates.notNull()

    private lateinit var binding: ActivityProfileSearchListBinding

    /**
     * Becomes true once both presenters are wired, and false once they are destroyed. This stops
     * the delayed search or a second onDestroy from touching unset or released presenters.
     */
    private var presentersAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val searchConditionString = intent.getStringExtra("conditions")
        // A missing or empty "conditions" extra closes the screen before any field is assigned.
        if (TextUtils.isEmpty(searchConditionString)) {
            finish()
            return
        }
        val gson = Gson()
        // The TypeToken subclass keeps the List<SearchCondition> element type that Gson needs to
        // build SearchCondition objects.
        val searchConditions: List<SearchCondition> = gson.fromJson(searchConditionString, SearchConditionTypeToken().type)
        val profileListFragment = ProfileListFragment()

        val conditionFilterFragment = ConditionFilterFragment.newInstance(SearchActivity.TYPE_LAWYER, searchConditions)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_content_frame, profileListFragment)
        transaction.replace(R.id.main_right_drawer_layout, conditionFilterFragment)
        // commitAllowingStateLoss does not throw if state has already been saved. The commit is
        // asynchronous, so the fragments are wired below before the transaction has run.
        transaction.commitAllowingStateLoss()

        conditionFilterView = conditionFilterFragment
        profileListView = profileListFragment
        conditionFilterPresenter = SearchCountPresenter(conditionFilterView, SearchActivity.TYPE_LAWYER)
        conditionFilterFragment.attachPresenter(conditionFilterPresenter)
        profileListPresenter = ProfileListPresenter(profileListView)
        profileListFragment.setPresenter(profileListPresenter)
        presentersAttached = true
        profileListView.setConditions(searchConditions.toArrayList())
        profileListFragment.setListener(this)
        // Locking the drawer closed stops swipe gestures from opening it, so it opens only through
        // the explicit calls in openDrawer.
        binding.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val handler = Handler()
        // The first search runs about 50 ms later on the main thread. It is skipped if onDestroy
        // has already cleared presentersAttached.
        handler.postDelayed({ if (presentersAttached) this.searchWithConditions(this, searchConditions) }, 50)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returns early when onCreate finished before wiring, or when the presenters were already
        // destroyed.
        if (!presentersAttached) return
        presentersAttached = false
        conditionFilterPresenter.onDestroy()
        profileListPresenter.onDestroy()
    }

    override fun onFilterCancel() {
        // Gravity 5 is the same edge used by openDrawer and isDrawerOpen.
        binding.drawerLayout!!.closeDrawer(5)
    }

    /**
     * The list view receives the new conditions before the presenter resubmits them from page 0,
     * so a confirmed filter always restarts the results.
     */
    override fun onFilterOk(searchConditions: MutableList<SearchCondition>) {
        binding.drawerLayout!!.closeDrawer(5)
        profileListView.setConditions(searchConditions.toArrayList())
        profileListPresenter.submitConditions(searchConditions, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back closes an open filter drawer and consumes the key; otherwise it keeps the default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val isOpen = binding.drawerLayout!!.isDrawerOpen(5)
            return if (isOpen) {
                onFilterCancel()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun openDrawer() {
        // The filter is refilled with the list's current nested conditions and page before the
        // drawer slides in.
        conditionFilterView.showNestedSearchConditions(profileListView.getNestedConditions(), profileListView.getPage())
        binding.drawerLayout?.openDrawer(5)
    }

    override fun updateSearchConditions(searchConditions: MutableList<SearchCondition>) {
        conditionFilterView.updateSearchConditions(searchConditions)
    }

    private fun searchWithConditions(activity: SearchProfileListActivity, searchConditions: List<SearchCondition>) {
        activity.profileListPresenter.submitConditions(searchConditions, 0)
    }

    private class SearchConditionTypeToken : TypeToken<List<SearchCondition>>()

    companion object {
        /**
         * bundle defaults to null, which startActivity accepts as no launch options.
         */
        fun start(context: Context, searchConditions: List<SearchCondition>, bundle: Bundle? = null) {
            startWithOptions(context, searchConditions, bundle)
        }

        fun startWithOptions(context: Context, searchConditions: List<SearchCondition>, bundle: Bundle?) {
            val intent = Intent(context, SearchProfileListActivity::class.java)
            val gson = Gson()
            intent.putExtra("conditions", gson.toJson(searchConditions))
            // startActivity with an options Bundle exists only from API 16 (JELLY_BEAN), so older
            // devices start the activity without options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, bundle)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
