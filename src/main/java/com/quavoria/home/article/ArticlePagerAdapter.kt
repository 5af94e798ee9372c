package com.quavoria.home.article

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.quavoria.network.data.ArticleListCategoryResponse

import java.lang.ref.WeakReference

class ArticlePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    private val categories = ArrayList<ArticleListCategoryResponse>()
    /**
     * Weak references do not keep destroyed pages alive. Entries are added in instantiateItem and
     * dropped in destroyItem.
     */
    var fragmentRefs: SparseArray<WeakReference<Fragment>> = SparseArray()

    fun updateCategories(list: List<ArticleListCategoryResponse>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
        fragmentRefs.remove(i)
        super.destroyItem(container, i, obj)
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(i: Int): Fragment {
        val fragment = ReadArticleListFragment()
        val args = Bundle()
        // The category id travels in the fragment's arguments under "article_category_id".
        args.putString("article_category_id", categories[i].categoryId)
        fragment.arguments = args
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        // The cast holds because getItem only ever creates ReadArticleListFragment.
        val fragment = super.instantiateItem(container, i) as ReadArticleListFragment
        fragmentRefs.put(i, WeakReference(fragment))
        return fragment
    }
}
