/*
 * Feeds a filterable dropdown of type-ahead suggestions held in one flat list, with category
 * header entries placed among the suggestions. setTags rebuilds that list, while getView,
 * isEnabled and conditionAt all index into it, and a null or empty label is what marks a header.
 * The Filter does no filtering: it reports the current list and triggers a redraw, so the dropdown
 * shows whatever setTags last stored.
 */
package com.quavoria.search.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.data.AheadWordsTag
import com.quavoria.data.SearchCondition

class TypeAheadAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private val tags = ArrayList<AheadWordsTag>()


    /**
     * Copies the tag at the position into a new SearchCondition with searchType "1"; positions
     * count header rows as well.
     */
    fun conditionAt(position: Int): SearchCondition {
        val configTag = tags[position]
        val searchCondition = SearchCondition()
        searchCondition.label = configTag.label
        searchCondition.searchType = "1"
        searchCondition.type = configTag.type
        searchCondition.value = configTag.value
        searchCondition.category = configTag.category
        searchCondition.lawRegulationId = configTag.lawRegulationId
        searchCondition.articleId = configTag.articleId
        return searchCondition
    }

    // Groups the tags by category; each group is preceded by a header tag holding only the category
    fun setTags(tags: List<AheadWordsTag>?) {
        if (tags.isNullOrEmpty()) {
            this.tags.clear()
            notifyDataSetChanged()
            return
        }

        // The HashMap keeps no order, so categories records first-seen order; categories A, B, A
        // give [header A, A1, A2, header B, B1].
        val map = HashMap<String?, ArrayList<AheadWordsTag>>()
        val categories = ArrayList<String>()
        tags.forEach {
            if (map[it.category] == null) {
                // A tag whose category is null makes this !! throw.
                map[it.category!!] = ArrayList<AheadWordsTag>()
                categories.add(it.category!!)
            }
            map[it.category]!!.add(it)
        }
        this.tags.clear()
        categories.forEach {

            val categoryTags = map[it]
            // Only category is set, so getView and isEnabled treat this entry as a header because
            // its label is empty or null.
            val aheadWordsTag = AheadWordsTag().apply { category = it }
            this.tags.add(aheadWordsTag)
            this.tags.addAll(categoryTags!!)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns an empty string for every position; a caller that needs the tag uses conditionAt.
     */
    override fun getItem(position: Int) = ""

    /**
     * Header rows cannot be selected.
     */
    override fun isEnabled(position: Int) = !(tags[position].label.isNullOrEmpty())

    override fun getCount() = tags.size

    override fun getItemId(position: Int) = position.toLong()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                val filterResults = Filter.FilterResults()
                // The results hold the adapter's own list object, not a copy.
                filterResults.values = tags
                filterResults.count = tags.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        var convertView = view
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.typeahead_item, null)
        }
        val config = tags[position]
        val textView = convertView?.findViewById<TextView>(R.id.txt_title)
        // Headers show the category on main_background, while suggestions show their label on
        // main_item.
        if (config.label.isNullOrEmpty()) {
            textView?.text = config.category
            textView?.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            textView?.setBackgroundColor(ContextCompat.getColor(context, R.color.main_background))
        } else {
            if (config.effectiveStatusText.isNullOrEmpty()) {
                textView?.text = config.label
            } else {
                // Status text is appended in 【】 brackets, so label X with status Y shows as X【Y】.
                textView?.text = config.label + "【${config.effectiveStatusText}】"
            }
            textView?.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            textView?.setBackgroundColor(ContextCompat.getColor(context, R.color.main_item))
        }
        return convertView
    }
}
