package density

import android.content.Context

/** [dp] in pixels on this screen. */
fun Context.dp2px(dp: Float): Float = dp * resources.displayMetrics.density
