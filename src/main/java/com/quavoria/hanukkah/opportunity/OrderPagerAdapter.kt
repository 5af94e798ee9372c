/*
 * Pages through a caller-supplied list of fragments and keeps weak references to the attached
 * instances, keyed by position. setFragments replaces the list and refreshes the pager.
 * instantiateItem records each instance as it is attached and destroyItem removes it, so
 * fragmentRefs holds only the pages currently in place.
 */
package com.quavoria.hanukkah.opportunity

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

/**
 * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
 */
class OrderPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    private val fragmentList = mutableListOf<Fragment>()

    var fragmentRefs = SparseArray<WeakReference<Fragment>>()

    fun setFragments(list: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Throws for a position outside the list.
        return fragmentList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment it already holds for this position, so the
        // reference is taken from what it returns.
        val f = super.instantiateItem(container, position) as Fragment
        val ref = WeakReference(f)
        fragmentRefs.put(position, ref)
        return f
    }
}
