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
    setColorSchemeColors(ContextCompat.getColor(App.context2, R.color.main_green))
}
