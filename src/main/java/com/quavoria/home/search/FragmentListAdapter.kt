/*
 * Pages a replaceable list of fragments in a ViewPager, resuming only the current page. It keeps
 * weak references to the pages the pager currently holds, so callers can reach live instances by
 * position without keeping them alive.
 */
package com.quavoria.home.search

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

class FragmentListAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var cachedFragments = SparseArray<WeakReference<Fragment>>()
    private val fragments = ArrayList<Fragment>()

    fun setFragments(list: List<Fragment>){
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        cachedFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }
    override fun getCount(): Int = fragments.size


    override fun getItem(position: Int): Fragment = fragments[position]


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Caches what super returns, which may be a fragment restored from saved state rather than
        // the one from getItem; destroyItem removes the entry again.
        cachedFragments.put(position, WeakReference(fragment))
        return fragment
    }

}
