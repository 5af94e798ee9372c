/*
 * Looks up a row's four child views once, when the holder is created, so the adapters can bind
 * rows without repeated lookups; an id of the wrong view type fails here.
 */
package com.quavoria.widget

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrivel.readlaw.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var nameView: TextView
    var imgSelected: ImageView
    var line: View
    var checkBox: CheckBox

    init {
        nameView = itemView.findViewById<View>(R.id.caseName) as TextView
        imgSelected = itemView.findViewById<View>(R.id.imgSelected) as ImageView
        line = itemView.findViewById<View>(R.id.line)
        checkBox = itemView.findViewById<View>(R.id.checkBox) as CheckBox
    }
}
