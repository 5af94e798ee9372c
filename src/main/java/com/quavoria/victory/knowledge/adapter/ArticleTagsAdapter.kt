/*
 * Shows a list of selectable text tags in which the first starts selected. updateTags copies the
 * strings into list and rebuilds tagItems, which drives the item count. A click notifies the
 * listener, clears every selection, marks the clicked tag and redraws all rows.
 */
package com.quavoria.victory.knowledge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R

class ArticleTagsAdapter(listener: OnTagClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable so callbacks can be detached; clicks still update selection without it.
     */
    var listener: OnTagClickListener? = listener

    /**
     * 数据
     */
    var list: ArrayList<String>
    /**
     * 数据集合
     */
    private val tagItems: ArrayList<SelectedBean>

    init {
        list = ArrayList()
        tagItems = ArrayList()
    }

    inner class TagViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {

        var tagText: TextView

        init {
            tagText = itemView.findViewById<View>(R.id.txt_tag) as TextView
        }
    }

    private fun buildTagItems() {
        // Empty input returns before clearing, so the previous tags stay shown.
        if (list.isEmpty()) {
            return
        }
        tagItems.clear()
        for (i in list.indices) {
            // The first tag is selected by default.
            tagItems.add(SelectedBean(list[i], i == 0))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tagItems.size
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                if (tagItems.isEmpty()) {
                    return
                }
                val dataInfo = tagItems[position]
                with(holder) {
                    tagText.text = dataInfo.text
                    tagText.isSelected = dataInfo.isSelected
                    rootView.setOnClickListener {
                        //点击数据
                        listener?.let { it.onTagClick(dataInfo.text) }
                        clearSelection()
                        dataInfo.isSelected = true
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_article_tags, parent, false))
    }

    interface OnTagClickListener {
        fun onTagClick(tag: String)
    }

    fun updateTags(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        buildTagItems()
    }

    private fun clearSelection() {
        for (item in tagItems) {
            item.isSelected = false
        }
    }
}
