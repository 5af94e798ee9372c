package extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import college.aliyun.ScreenUtils

/**
 * Hides the soft keyboard and answers the screen sizes the layouts are computed from.
 */
object KeyboardUtils {

    /** Hides the keyboard that [view] (usually the focused EditText) opened. */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        view ?: return
        val imm = (context ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment, view: View?) = hideKeyboard(fragment.context, view)

    @JvmStatic
    fun hideSoftInput(context: Context?, view: View?) = hideKeyboard(context, view)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.let { ScreenUtils.getScreenWidth(it) } ?: 0

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.let { ScreenUtils.getScreenHeight(it) } ?: 0

    /** Scrolled this far, a page shows its back-to-top button: one screen height. */
    @JvmStatic
    fun getScrollThreshold(context: Context?): Int = getScreenHeight(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

/** Hides the keyboard [view] opened. */
fun hideKeyboard(context: Context?, view: View?) = KeyboardUtils.hideKeyboard(context, view)

fun hideKeyboard(view: View?) = KeyboardUtils.hideKeyboard(view?.context, view)

fun Context.getScreenWidth(): Int = KeyboardUtils.getScreenWidth(this)

fun Context.getScreenHeight(): Int = KeyboardUtils.getScreenHeight(this)
