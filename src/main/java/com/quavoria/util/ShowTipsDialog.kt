/*
 * Shows a TipsDialogFragment tagged dialog, removing any fragment already holding that tag in the
 * same transaction so only one such dialog stays attached.
 */
package com.quavoria.util

import androidx.fragment.app.FragmentActivity
import com.quavoria.opportunity.main.TipsDialogFragment

object ShowTipsDialog {

    fun show(context:FragmentActivity,imageUrl:String?,title:String,tips:String,cancelable:Boolean,extra:String?=null):TipsDialogFragment{
        val ft = context.supportFragmentManager.beginTransaction()
        //Remove the previous dialog if present
        val prev = context.supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        // Adding to the back stack lets Back pop this transaction.
        ft.addToBackStack(null)

        val mAlertDialogFragment = TipsDialogFragment().newInstance(imageUrl,title,tips,cancelable,extra)

        mAlertDialogFragment.show(ft, "dialog")

        return mAlertDialogFragment
    }
}
