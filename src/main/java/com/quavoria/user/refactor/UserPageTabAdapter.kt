/*
 * Drives the tabs of a user page. Each tab is a stored fragment that receives the current userId
 * in its arguments when the pager asks for it. replaceFragments sets userId before refreshing.
 * Because getItemPosition always returns POSITION_NONE, every refresh drops the existing pages and
 * rebuilds them from the new list. A weak reference to each live page is tracked by position.
 */
package com.quavoria.user.refactor

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.lang.ref.WeakReference

class UserPageTabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Read by getItem, so it must be set through replaceFragments before the pager creates pages.
     */
    private var userId:String? = ""
    /**
     * Keyed by position and kept in step by instantiateItem and destroyItem, so it only refers to
     * pages that currently exist.
     */
    var fragmentRefs: SparseArray<WeakReference<Fragment>> = SparseArray()

    fun replaceFragments(list: List<Fragment>, userId: String?) {
        this.userId = userId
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

    /**
     * POSITION_NONE marks every current page as removed, so notifyDataSetChanged makes the pager
     * create all tabs again through getItem.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        val arg = Bundle()
        // Replaces the fragment's whole argument bundle, so the user id under "user_id" is the
        // only argument the tab receives.
        arg.putString("user_id",userId)
        fragment.arguments = arg
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        val reference = WeakReference(fragment)
        fragmentRefs.put(position, reference)
        return fragment
    }
}
