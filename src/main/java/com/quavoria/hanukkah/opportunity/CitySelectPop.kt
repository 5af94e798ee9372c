/*
 * Shows a drop-down PopupWindow that lists every cached city under letter titles, with nationwide
 * and hot-city rows on top, and wires a QuickSelectBar to jump between letters. show inflates the
 * popup, builds the rows through populateCityList and anchors the popup below the given view. A
 * second show while the popup is up does nothing. Tapping the bottom view notifies the listener,
 * then dismisses.
 */
package com.quavoria.hanukkah.opportunity

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.City
import com.quavoria.opportunity.order.list.widget.QuickSelectBar
import kotlin.LazyThreadSafetyMode

/**
 * A single shared instance, so cityList carries over between calls to show; popupWindow is kept
 * only while it is showing.
 */
class CitySelectPop {

    /**
     * The dismiss listener resets this to null, so the next show builds a new window.
     */
    var popupWindow: PopupWindow? = null
    private val cityList = ArrayList<City>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CitySelectPop()
        }
    }

    private fun populateCityList(activity: Activity, view: View, listener: CityListAdapter.OnCitySelectListener) {
        cityList.clear()
        val listView = view.findViewById<ListView>(R.id.listView)
        val fastScroller = view.findViewById<QuickSelectBar>(R.id.fastScroller)
        val provinces = UserSessionCache.getProvinces()
        // With no cached provinces the list stays empty and no adapter is attached.
        provinces?: return
        val cityListAdapter = CityListAdapter(listener)
        val letters = HashSet<String>()
        provinces.filter { it.cities != null }.forEach {
            cityList.addAll(it.cities ?: emptyList())
        }
        cityList.forEach {
            letters.add(it.alphabet)
        }
        // One title row with id -2 per distinct letter goes to the front before sorting.
        letters.forEach {
            val tmp = City(-2)
            tmp.alphabet = it
            tmp.alias = it.uppercase()
            cityList.add(0, tmp)
        }
        // The sort is stable and case-sensitive, so each title stays ahead of the cities with its
        // letter: cities b, a, b become title a, a, title b, b, b.
        cityList.sortWith(AlphabetComparator())
        // The fixed head rows are added after sorting, which leaves nationwide, the hot title and
        // the hot chips at the top.
        cityList.add(0, City(-3))
        cityList.add(0, City(-2, "热门", "热门城市"))
        val nationwide = City(-1, alias = "全国")
        cityList.add(0, nationwide)

        listView.adapter = cityListAdapter
        cityListAdapter.setCities(cityList)
        val alphabet = HashMap<String, Int>()
        val sectionLetters = ArrayList<String>()
        val size = cityList.size
        // Maps each uppercased letter to its first position, which after sorting is its title row;
        // sectionLetters keeps the order in which letters are first seen.
        for (i in 0 until size) {
            val s = cityList[i].alphabet.uppercase()
            if (!alphabet.containsKey(s)) {
                alphabet[s] = i
                sectionLetters.add(s)
            }
        }
        fastScroller.setAlphaIndexer(alphabet)
        fastScroller.init(activity, null)
        fastScroller.setListView(listView)
        fastScroller.setLetters(sectionLetters)
    }

    private fun onBottomViewClick(listener: CityListAdapter.OnCitySelectListener, view: View) {
        listener.onDismiss()
        dismiss()
    }

    fun dismiss() {
        // The adapter holds its own copy, so clearing here does not empty the list on screen.
        cityList.clear()
        popupWindow?.dismiss()
    }

    private class AlphabetComparator : Comparator<City> {
        override fun compare(lhs: City, rhs: City): Int {
            return lhs.alphabet.compareTo(rhs.alphabet)
        }
    }

    fun show(context: Context, showView: View, listener: CityListAdapter.OnCitySelectListener) {
        popupWindow?.let {
            if (it.isShowing) {
                return
            }
        }

        val view = LayoutInflater.from(context).inflate(R.layout.pop_4_order_select_city, null)
        val windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(view, windowWidth, windowHeight)
        popupWindow?.setOnDismissListener { popupWindow = null }

        val bottomView = view.findViewById<View>(R.id.bottomView)
        bottomView.setOnClickListener { onBottomViewClick(listener, it) }

        // The context must be an Activity, or the cast throws.
        populateCityList(context as Activity, view, listener)
        popupWindow?.showAsDropDown(showView)
    }
}
