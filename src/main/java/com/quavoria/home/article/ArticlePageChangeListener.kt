/*
 * Page-change listener that, when a page is selected and the article list is present, reads the
 * article at that position; the scroll callbacks do nothing.
 */
package com.quavoria.home.article

import androidx.viewpager.widget.ViewPager
import com.quavoria.data.ArticleInfo

class ArticlePageChangeListener(private val articles: List<ArticleInfo>?) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        if (articles != null) {
            val articleInfo = articles[position]

        }
    }
}
