/*
 * Adjusts the hosting window's status bar: the shade of its icons and text, its background color,
 * and whether content draws beneath it. The shade is set three ways in sequence: the platform
 * light-status-bar flag on API 23 and up, then two vendor-specific window flags reached by
 * reflection. Each way returns whether it applied and fails quietly otherwise. The public methods
 * are independent of one another. setTranslucentStatus and setRootViewFitsSystemWindows together
 * decide whether layout runs under the bar.
 */
package ui.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class StatusBarUtils {
    companion object {
        /**
         * 设置 Android 6.0+ 状态栏文字颜色
         */
        private fun setLightStatusBarM(activity: Activity, bDark: Boolean): Boolean {
            //判断版本是否>=6.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Returns true once the flag is written, even if the flag was already in that
                // state; below API 23 nothing changes and it returns false.
                val decorView = activity.window.decorView
                if (bDark) {
                    // bDark true sets the light-status-bar flag, which draws dark icons and text;
                    // false clears only that bit and leaves the other visibility flags as they
                    // were.
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                return true
            }
            return false
        }


        /**
         * Looks up a vendor LayoutParams class by name and calls the window's setExtraFlags(value,
         * mask) with the dark-mode bit as the mask; a missing class, field or method makes it
         * return false.
         */
        @SuppressLint("PrivateApi")
        private fun setMiuiStatusBarDarkMode(activity: Activity, darkmode: Boolean): Boolean {
            val clazz = activity.window?.javaClass
            if (clazz != null) {
                return try {
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag = field.getInt(layoutParams)
                    val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType!!)
                    if (darkmode) {
                        extraFlagField.invoke(activity.window, darkModeFlag, darkModeFlag)//状态栏黑色字体
                    } else {
                        // Passing 0 as the value with the bit as the mask clears just that bit.
                        extraFlagField.invoke(activity.window, 0, darkModeFlag)//清除黑色字体
                    }
                    true
                } catch (e: Exception) {
                    false
                }
            }
            return false
        }

        /**
         * Reads a vendor flag bit and a flags field declared on WindowManager.LayoutParams, sets
         * or clears the bit in the window's current attributes and writes them back; any
         * reflection failure is swallowed and leaves the result false.
         */
        private fun setMeizuStatusBarDarkMode(activity: Activity?, dark: Boolean): Boolean {
            var result = false
            if (activity != null) {
                try {
                    val lp = activity.window.attributes
                    val darkFlag = WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    val bit = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(lp)
                    value = if (dark) {
                        value or bit
                    } else {
                        value and bit.inv()
                    }
                    meizuFlags.setInt(lp, value)
                    // Reassigning the attributes is what pushes the changed flags to the window;
                    // editing lp alone would not apply them.
                    activity.window.attributes = lp
                    result = true
                } catch (e: Exception) {
                }

            }
            return result
        }

        /**
         * Runs all three ways and discards their results, for callers that do not need to know
         * whether any of them applied.
         */
        fun setStatusBarDarkMode(activity: Activity, dark: Boolean) {
            //android6.0
            setLightStatusBarM(activity, dark)
            //小米
            setMiuiStatusBarDarkMode(activity, dark)
            //魅族
            setMeizuStatusBarDarkMode(activity, dark)
        }

        /**
         * Dark status bar text where the system allows it; true when one of the three ways
         * applied.
         */
        fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
            // Each way runs into its own val before the OR, so all three are attempted even after
            // one succeeds; putting the calls directly into the || would skip the rest.
            val m = setLightStatusBarM(activity, dark)
            val miui = setMiuiStatusBarDarkMode(activity, dark)
            val meizu = setMeizuStatusBarDarkMode(activity, dark)
            return m || miui || meizu
        }

        /** Paints the status bar [color] (an ARGB value, not a resource id). */
        fun setStatusBarColor(activity: Activity, color: Int) {
            val window = activity.window
            // The color is ignored while the translucent flag is set and unless the window draws
            // the system bar backgrounds, so both flag changes come first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        /** Lets the layout draw under a transparent status bar. */
        fun setTranslucentStatus(activity: Activity) {
            val window = activity.window
            val decorView = window.decorView
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar while
            // keeping the insets reported to views steady; the bar itself is then made
            // see-through.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * Whether the content root keeps clear of the status bar (true) or draws under it (false).
         */
        fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
            // Does nothing when the content frame or its first child is absent, for example before
            // setContentView.
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val root = content.getChildAt(0) ?: return
            root.fitsSystemWindows = fitSystemWindows
            // Requests a fresh inset dispatch so the changed setting is applied to the root's
            // padding.
            root.requestApplyInsets()
        }
    }
}
