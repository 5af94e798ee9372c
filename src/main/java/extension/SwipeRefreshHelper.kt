/*
 * Gives a SwipeRefreshLayout the app's spinner colours, reading them through App.context2 instead
 * of the layout's own context. The object exposes this to Java under two names.
 */
package extension

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R

fun SwipeRefreshLayout.applyDefaultColors() {
    setProgressBackgroundColorSchemeColor(
        ContextCompat.getColor(
            App.context2,
            R.color.main_item
        )
    )
    // Only one colour is passed, so the spinner doesn't cycle through colours.
    setColorSchemeColors(ContextCompat.getColor(App.context2, R.color.main_green))
}

/** The same styling for callers that reach it through an object. */
object SwipeRefreshHelper {
    @JvmStatic
    fun setup(layout: SwipeRefreshLayout) = layout.applyDefaultColors()

    @JvmStatic
    fun applyDefaultStyle(layout: SwipeRefreshLayout) = layout.applyDefaultColors()
}
