/*
 * Backs a pager with a list of fragments that is replaced as a whole, and remembers which
 * positions currently hold a created fragment. updateFragments swaps the list and asks the pager
 * to refresh, and getItemPosition then decides which existing pages survive. instantiateItem and
 * destroyItem keep fragmentReferences in step with the pages the base adapter creates and removes.
 */
package college.my.private_

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.lang.ref.WeakReference

/**
 * Holds the pages shown by the pager, in page order. The constructor arguments are passed through
 * to FragmentStatePagerAdapter unchanged.
 */
class FragmentListPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    private val fragmentList = ArrayList<Fragment>()

    fun updateFragments(list: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount() = fragmentList.size

    /**
     * After replacing [A, B] with [B, C], A gets POSITION_NONE and is destroyed, while B reports 0
     * and is kept.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = fragmentList.indexOf(obj)
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    var fragmentReferences = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        val fragmentWeakReference = WeakReference(fragment)
        fragmentReferences.put(position, fragmentWeakReference)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentReferences.remove(position)
        super.destroyItem(container, position, obj)
    }
}
