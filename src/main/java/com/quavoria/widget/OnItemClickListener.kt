package com.quavoria.widget

/**
 * Reports the label picked in one of the order form's option sheets.
 */
interface OnItemClickListener {
    fun itemClick(res: String)
}
