/*
 * Shows a full-screen guide popup below an anchor view until the user taps it once. A stored
 * boolean flag gates the popup and is true when absent. Tapping the popup sets the flag to false,
 * so later calls show nothing. A call made before the first tap shows the guide again.
 */
package com.quavoria.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.pelrivel.readlaw.R
import com.quavoria.util.PreferencesUtils

object UserGuideHelper {

    fun showGuide(context: Context, anchor: View) {
        val isFirstTime = PreferencesUtils.getPreferenceBoolean(context, "APP_FIRST_POP_GUIDE", true)

        if (isFirstTime) {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent; the window size is set explicitly to match the parent in
            // both directions below.
            val popView = inflater.inflate(R.layout.pop_user_guide_view, null, false)
            val popWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            popView.setOnClickListener {
                dismissGuide(context, popWindow, it)
            }

            // Places the window's top-left corner just below the anchor.
            popWindow.showAsDropDown(anchor)
        }
    }

    private fun dismissGuide(context: Context, popWindow: PopupWindow, view: View) {
        // Clears the flag that showGuide reads, then closes the window.
        PreferencesUtils.setPreference(context, "APP_FIRST_POP_GUIDE", false)
        popWindow.dismiss()
    }
}
