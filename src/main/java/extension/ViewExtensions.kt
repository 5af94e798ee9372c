/*
 * Walks a view tree depth-first and rescales each TextView from a base pixel size kept in its
 * R.id.defaultFontSize tag.
 */
package extension

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelrivel.readlaw.R

fun View.applyFontScale(scale: Float) {
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).applyFontScale(scale)
        }
    } else if (this is TextView) {
        // The cast throws if a TextView lacks that tag or holds a non-Float. A scale of 0 or below
        // leaves the size unchanged. A base of 30 px at scale 1.2 gives 36 px.
        val basePx = getTag(R.id.defaultFontSize) as Float
        if (scale > 0f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, basePx * scale)
        }
    }
}
