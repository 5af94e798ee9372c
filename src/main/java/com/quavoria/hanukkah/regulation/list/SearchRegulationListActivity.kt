/*
 * Hosts regulation search results with a filter drawer on the right. start encodes the conditions
 * as JSON in the conditions extra, and onCreate decodes them to seed both RegulationListFragment
 * and ConditionFilterFragment. onCreate also wires RegulationListPresenter to the list and
 * SearchCountPresenter to the filter, then posts the first search. The activity relays between the
 * two fragments: the list asks it to open the drawer or push updated conditions, and the filter
 * reports cancel or OK. OK closes the drawer and searches again with the new conditions, 0 and the
 * list's sortMode.
 */
package com.quavoria.hanukkah.regulation.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.filter.FilterContract
import com.quavoria.hanukkah.filter.ConditionFilterFragment
import com.quavoria.hanukkah.filter.SearchCountPresenter
import com.quavoria.search.SearchActivity
import app.binding.SearchRegulationListBinding
import extension.toArrayList
import kotlin.properties.Delegates

class SearchRegulationListActivity : BaseActivity(), ConditionFilterFragment.FilterListener, RegulationListFragment.RegulationListFragmentCallback {

    private lateinit var binding: SearchRegulationListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchRegulationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reverses the Gson encoding done in start. The TypeToken subclass keeps the element type
        // that erasure would otherwise lose.
        val searchConditionTypeList: List<SearchCondition> = Gson().fromJson(intent.getStringExtra("conditions"), SearchConditionListType().type)
        listFragment = RegulationListFragment()
        regulationListView = listFragment
        val rightFilterFragment = ConditionFilterFragment.newInstance(SearchActivity.TYPE_REGULATION, searchConditionTypeList)
        conditionFilterView = rightFilterFragment
        val bt = supportFragmentManager.beginTransaction()
        bt.replace(R.id.main_content_frame, listFragment)
        bt.replace(R.id.main_right_drawer_layout, rightFilterFragment)
        bt.commit()
        listFragment.conditions = searchConditionTypeList.toArrayList()
        // The presenter is built around the fragment as its view and is then handed back to the
        // fragment, so the two are linked both ways.
        regulationListPresenter = RegulationListPresenter(listFragment)
        listFragment.presenter = regulationListPresenter
        // the filter drawer is opened only through openDrawer(), not by swiping
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        conditionFilterPresenter = SearchCountPresenter(rightFilterFragment, SearchActivity.TYPE_REGULATION)
        // Posted: the list fragment gets its view only once the activity has started, and the
        // search shows its loading state there at once.
        binding.drawerLayout.post { regulationListPresenter.searchRegulations(searchConditionTypeList, 0, 5) }
    }

    override fun onFilterCancel() {
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    override fun onFilterOk(searchConditions: MutableList<SearchCondition>) {
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        // Stored on the list view before searching, so it holds the same conditions the new search
        // uses.
        regulationListView.conditions = searchConditions.toArrayList()
        regulationListPresenter.searchRegulations(searchConditions, 0, listFragment.sortMode)
    }

    /**
     * Delegates.notNull makes any read before onCreate assigns the field throw
     * IllegalStateException.
     */
    private var regulationListView: RegulationListContract.RegulationListView by Delegates.notNull()

    private var conditionFilterView: FilterContract.FilterView by Delegates.notNull()

    private var regulationListPresenter: RegulationListContract.RegulationListPresenter by Delegates.notNull()

    private var conditionFilterPresenter: FilterContract.FilterPresenter by Delegates.notNull()

    private var listFragment: RegulationListFragment by Delegates.notNull()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the drawer is open, Back only closes it and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        fun start(context: Context, searchConditions: List<SearchCondition>, options: Bundle?) {
            val intent = Intent(context, SearchRegulationListActivity::class.java)
            intent.putExtra("conditions", Gson().toJson(searchConditions))
            // Context.startActivity with an options Bundle exists only from API 16, so older
            // devices start the activity without the options.
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, options)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun openDrawer() {
        // With no nested conditions there is nothing to filter, so the drawer stays closed.
        if (regulationListView.nestedConditions.size == 0) {
            return
        }
        // The filter is refreshed from the list's nested conditions and page before the drawer
        // becomes visible.
        conditionFilterView.showNestedSearchConditions(regulationListView.nestedConditions, regulationListView.page)
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    override fun updateSearchConditions(searchConditions: List<SearchCondition>) {
        conditionFilterView.updateSearchConditions(searchConditions)
    }

}
