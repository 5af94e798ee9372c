/*
 * Shows a judgement search result list with a right-hand filter drawer, built from a JSON list of
 * search conditions carried in the launching intent. onCreate decodes the conditions, puts a
 * JudgementListFragment in the main frame and a ConditionFilterFragment in the drawer, gives each
 * a presenter, then starts the first load shortly after. The list fragment asks the activity to
 * open the drawer or to push new conditions into the filter, and the filter reports back through
 * onFilterOk or onFilterCancel. Following or unfollowing the current conditions goes through a
 * dialog fragment or a REST delete, and the result is stored on the list fragment.
 */
package com.quavoria.hanukkah.judgement.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.SearchJudgementListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.filter.ConditionFilterFragment
import com.quavoria.hanukkah.filter.FilterContract
import com.quavoria.hanukkah.filter.SearchCountPresenter
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import college.utils.NativeRouter
import kotlin.properties.Delegates
import rx.Subscription

class SearchJudgementListActivity : BaseActivity(),
        JudgementListFragment.DrawerCallback,
        FollowSearchConditionsDialogFragment.FollowSearchListener,
        ConditionFilterFragment.FilterListener {

    private lateinit var binding: SearchJudgementListBinding

    /**
     * The subclass keeps the generic List<SearchCondition> type at runtime, so Gson builds
     * SearchCondition elements instead of generic maps.
     */
    private class SearchConditionListTypeToken internal constructor() : TypeToken<List<SearchCondition>>() {

    }

    companion object {
        /**
         * Serializes the conditions under the "conditions" extra, which onCreate reads back. The
         * bundle is passed as activity options.
         */
        fun start(context: Context, searchConditions: List<SearchCondition>, bundle: Bundle?) {
            val intent = Intent(context, SearchJudgementListActivity::class.java)
            intent.putExtra("conditions", Gson().toJson(searchConditions))
            if (Build.VERSION.SDK_INT >= 16) {
                // startActivity with an options bundle needs API 16
                context.startActivity(intent, bundle)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Replaced when the filter is confirmed, so a later follow dialog gets the filtered set.
     */
    var searchConditions: List<SearchCondition> = ArrayList()

    /**
     * The notNull delegates throw if read before onCreate assigns them. Any member that reads them
     * must run only after a non-blank conditions extra was handled.
     */
    private var conditionFilterView : FilterContract.FilterView by Delegates.notNull()

    private var conditionFilterPresenter : FilterContract.FilterPresenter by Delegates.notNull()

    /**
     * Holds unfollow requests so onDestroy can unsubscribe them and no result callback reaches the
     * fragment after the activity is gone.
     */
    private val subscriptions = ArrayList<Subscription>()

    private var judgementListView: JudgementListFragment by Delegates.notNull()

    private var judgementListPresenter: JudgementSearchPresenter by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchJudgementListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or blank extra finishes the activity at once. onDestroy checks the same extra
        // to skip presenter teardown, because the delegated fields were never set in that case.
        val conditions = intent?.getStringExtra("conditions") ?: ""
        if (conditions.isBlank()) {
            finish()
            return
        }
        this.searchConditions = Gson().fromJson(conditions, SearchConditionListTypeToken().getType()) as List<SearchCondition>
        val judgementListBindingFragment = JudgementListFragment.newInstance(searchConditions)
        val conditionFilterFragment = ConditionFilterFragment.newInstance(SearchActivity.TYPE_CASE, searchConditions)
        // Both fragments go in one transaction. commit is asynchronous, so the fragments may not
        // be attached yet when the references below are stored.
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.main_content_frame, judgementListBindingFragment)
        trans.replace(R.id.main_right_drawer_layout, conditionFilterFragment)
        trans.commit()
        conditionFilterView = conditionFilterFragment
        judgementListView = judgementListBindingFragment
        conditionFilterPresenter = SearchCountPresenter(conditionFilterView, SearchActivity.TYPE_CASE)
        judgementListPresenter = JudgementSearchPresenter(judgementListView)
        judgementListView.presenter = judgementListPresenter
        // Locked closed so swiping cannot open the drawer. Only openDrawer opens it, from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The first load, page 0 with the list fragment's current sortType, is posted 50 ms later
        // on the main thread, after the pending fragment commit that was also scheduled there.
        Handler().postDelayed({
            if (searchConditions.isNotEmpty()) {
                judgementListPresenter.loadJudgements(searchConditions, 0, judgementListBindingFragment.sortType)
            }
        }, 50)

    }

    override fun onDestroy() {
        for (sub in subscriptions) {
            sub.unsubscribe()
        }
        // Mirrors the guard in onCreate: presenters exist only when the extra was non-blank.
        if (!intent?.getStringExtra("conditions").isNullOrBlank()) {
            conditionFilterPresenter.onDestroy()
            judgementListPresenter.onDestroy()
        }
        super.onDestroy()
    }

    override fun openDrawer() {
        // With no nested conditions from the list fragment there is nothing to show, so the drawer
        // stays closed.
        if (judgementListView.nestedSearchConditions.isEmpty()) {
            return
        }
        conditionFilterView.showNestedSearchConditions(judgementListView.nestedSearchConditions, judgementListView.currentPage)
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    override fun updateSearchConditions(searchConditions: List<SearchCondition>) {
        conditionFilterView.updateSearchConditions(searchConditions)
    }

    /**
     * Closes the drawer, reloads the list with the chosen conditions, then keeps them for later
     * follow requests.
     */
    override fun onFilterOk(searchConditions: MutableList<SearchCondition>) {
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        judgementListView.applyConditions(searchConditions)
        this.searchConditions = searchConditions
    }

    override fun onFilterCancel() {
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first closes an open drawer instead of leaving the activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            onFilterCancel()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Users who are not logged in go to login. If the conditions are already watched, confirming
     * the dialog deletes the watch by id, with an empty string when the id is null, and success
     * clears the watched state. Otherwise the follow dialog opens.
     */
    fun followedConditions(view: View) {
        if (null == UserSessionCache.getLoginUserInfo()) {
            NativeRouter.openLogin(this)
            return
        }

        if (judgementListView.isWatched) {
            val conditionId = judgementListView.watchedConditionId
            DialogUtil.createDialog(this,
                    "你确定要取消对检索条件名称“" + judgementListView.watchedConditionName + "”的关注吗？",
                    "取消后在动态中将不再显示此类消息",
                    "确定", "取消",
                    { _, _ ->
                        subscriptions.add(RestClient.get().watchedConditionDelete(conditionId ?: "")
                                .subscribe({
                                    FixedToastUtils.show(App.getAppContext(), "取消关注成功")
                                    judgementListView.setWatchedButtonSelected(false)
                                    judgementListView.isWatched = false
                                }, {
                                    FixedToastUtils.show(App.getAppContext(), "删除失败")
                                    if (it is QuavoRiaThrowable) {
                                        it.printStackTrace()
                                    }
                                }))
                    },
                    { _, _ ->

                    })
        } else {
            // Removes any earlier "dialog" fragment and adds the new one to the back stack, so
            // Back dismisses it and only one stays shown.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val prev = supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            fragmentTransaction.addToBackStack(null)

            val newFragment = FollowSearchConditionsDialogFragment.newInstance(searchConditions)
            newFragment.show(fragmentTransaction, "dialog")
        }
    }

    /**
     * Called by FollowSearchConditionsDialogFragment. The state stored here and in the two
     * callbacks below decides whether the next followedConditions call unfollows, and which id and
     * name it uses.
     */
    override fun followedCondition(follow: Boolean) {
        judgementListView.isWatched = follow
        judgementListView.setWatchedButtonSelected(follow)
    }

    override fun getWatchId(watchId: String) {
        judgementListView.watchedConditionId = watchId
    }

    override fun getWatchName(watchName: String) {
        judgementListView.watchedConditionName = watchName
    }

}
