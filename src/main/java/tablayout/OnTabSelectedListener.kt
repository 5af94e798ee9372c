package tablayout

import android.view.View

/** Told which tab of a [WeTabLayout] became selected and which one stopped being selected. */
interface OnTabSelectedListener {
    fun onTabSelected(view: View?, position: Int)

    fun onTabUnselected(view: View?, position: Int)
}
