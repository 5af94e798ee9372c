/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter.
 * replaceFragments swaps in the whole list and refreshes the pager. A weak reference to each live
 * page is tracked by position, so callers can reach that page without keeping it alive.
 */
package com.quavoria.user.refactor

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

class FragmentListPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Keyed by page position. It is filled in instantiateItem and cleared in destroyItem, so it
     * only holds pages the pager currently has.
     */
    var fragmentRefs: SparseArray<WeakReference<Fragment>> = SparseArray()

    fun replaceFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance itself and never creates a new fragment, so each position
        // always maps to the fragment given to replaceFragments.
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base call may return a fragment restored from saved state rather than the result of
        // getItem, so the returned object is the one recorded.
        val fragment = super.instantiateItem(container, position) as Fragment
        val reference = WeakReference(fragment)
        fragmentRefs.put(position, reference)
        return fragment
    }
}
