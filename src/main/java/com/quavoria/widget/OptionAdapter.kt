/*
 * Shows a single-choice list in which the row whose text exactly equals the keyword is drawn in
 * blue with its selected icon. A tap passes the row's text to the listener. Rows whose text
 * contains the fixed label instead open a dialog with a text field, and the trimmed input is
 * passed to the same listener on confirm.
 */
package com.quavoria.widget

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelrivel.readlaw.R

class OptionAdapter(
    var items: Array<String>,
    var keyword: String?,
    var listener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        if (holder is ItemViewHolder) {
            holder.nameView.text = data
            // A null or empty keyword highlights no row.
            if (keyword == null  || "" == keyword) {
                holder.nameView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.default_title_color
                    )
                )
                holder.imgSelected.visibility = View.GONE
            } else {
                // Exact equality, so only one text can match; every branch sets both colour and
                // icon visibility, because a recycled holder may still show the last row's
                // highlight.
                if (data == keyword) {
                    holder.imgSelected.visibility = View.VISIBLE
                    holder.nameView.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.main_blue
                        )
                    )
                } else {
                    holder.nameView.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.default_title_color
                        )
                    )
                    holder.imgSelected.visibility = View.GONE
                }
            }

            // Re-set on every bind so the click reports this position's text, not that of the row
            // the holder last showed.
            holder.itemView.setOnClickListener { view ->
                handleItemClick(data, holder, view)
            }
        }
    }

    private fun handleItemClick(data: String, holder: RecyclerView.ViewHolder, view: View) {
        // Uses a substring test, so any item that includes the label, not only the exact label,
        // opens the input dialog.
        if (data.contains("其他类型")) {
            val editText = EditText(holder.itemView.context)
            editText.hint = "请输入"
            editText.setHintTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.text_disable_hint_icons
                )
            )
            val inputDialog = AlertDialog.Builder(holder.itemView.context)
            inputDialog.setTitle("其他类型")
            inputDialog.setView(editText)
            // Confirming passes the trimmed field text to the listener even when it is blank; the
            // dialog closes after either button.
            inputDialog.setPositiveButton("确定") { dialog, which ->
                onInputConfirmed(this, editText, dialog, which)
            }

            // Cancel only closes the dialog; the listener is not called.
            inputDialog.setNegativeButton("取消") { dialog, which ->

            }
            inputDialog.show()
        } else {
            listener.itemClick(data)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.record_bottom_sheet_item_textview,
                parent,
                false
            )
        return ItemViewHolder(view)
    }

    companion object {
        /**
         * Lives in the companion, so it reaches the listener through the adapter passed in rather
         * than through this.
         */
        private fun onInputConfirmed(
            adapter: OptionAdapter,
            editText: EditText,
            dialog: DialogInterface,
            which: Int
        ) {
            adapter.listener.itemClick(editText.text.trim().toString())
        }
    }

}
