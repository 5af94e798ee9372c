package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs are added by their title.
 */
class EnhanceTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    fun addTab(title: String) {
        addTab(newTab().setText(title))
    }
}
