/*
 * A GridView that measures its height with a huge AT_MOST limit, so it reports the full height of
 * all rows instead of scrolling inside a scrolling parent.
 */
package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class CustomGridView : GridView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // `Integer.MAX_VALUE shr 2` is 536870911, which fits in the size bits that MeasureSpec
        // leaves below its two mode bits.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
