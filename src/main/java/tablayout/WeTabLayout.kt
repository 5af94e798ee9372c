package tablayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs over a ViewPager, one per title: a tap on a tab turns to its page, turning the page
 * selects its tab (in bold), and the listener hears both.
 */
class WeTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectedListener? = null
    private var selected = -1

    init {
        orientation = HORIZONTAL
    }

    fun setTabSelectedListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    fun setViewPager(pager: ViewPager, titles: List<String>) {
        viewPager = pager
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tab.setOnClickListener { pager.currentItem = index }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        selected = -1
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        if (position == selected || position !in 0 until childCount) return
        val previous = selected
        selected = position
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        if (previous >= 0) listener?.onTabUnselected(getChildAt(previous), previous)
        listener?.onTabSelected(getChildAt(position), position)
    }

}
