/*
 * Feeds an ExpandableListView with a tree of LawRegulationIndexesBean entries. Each top item is a
 * group row and its children are child rows, both inflated from the same row layout. Tapping any
 * title asks the hosting RegulationDetailWebActivity to scroll to that entry's id. A child with
 * children of its own gets an arrow; tapping it builds another LawIndexAdapter over those
 * grandchildren in a new ExpandableListView, sizes it with setListViewHeightBasedOnChildren and
 * appends it inside the child row, so deeper levels nest recursively. The nested list is kept as a
 * view tag keyed by R.id.img_showitem, and both the toggle and row recycling read that tag to
 * remove it.
 */
package law.regulation.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.data.LawRegulationIndexesBean
import com.quavoria.hanukkah.regulation.detail.RegulationDetailWebActivity

class LawIndexAdapter(private val activity: Activity, private val items: List<LawRegulationIndexesBean>) : BaseExpandableListAdapter() {

    /**
     * The cast runs at construction, so this adapter can only be built with a
     * RegulationDetailWebActivity or it throws ClassCastException; nested adapters pass the same
     * activity on, so they satisfy it too.
     */
    private val justClickActivity = activity as RegulationDetailWebActivity
    /**
     * Scratch field that every getGroupView call overwrites with that group's children; nothing
     * reads it across rows.
     */
    private var dataChild: List<LawRegulationIndexesBean>? = null

    /**
     * Measures every row the adapter reports and pins the list's height to their sum plus the
     * dividers between them, so a list placed inside another row shows all its rows instead of
     * collapsing. For example, three rows of 48px with a 2px divider give 144 + 2 × 2 = 148px.
     */
    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val listItem = listAdapter.getView(i, null, listView)
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // whatever the parent's width.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
    }

    override fun getGroup(groupPosition: Int): Any = items[groupPosition]

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getGroupCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * Returns null rather than throwing when the group has no child list; an out-of-range
     * childPosition still throws.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val child = items[groupPosition].children
        return if (child != null) {
            child[childPosition]
        } else null

    }

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup): View {
        val lay = if (view != null) view else LayoutInflater.from(activity).inflate(R.layout.item_lawitems, null)
        val titleItem = lay.findViewById<TextView>(R.id.tv_lawitems_title)
        // Indentation depends only on the item's type: 43 gets 30dp, 44 gets 20dp, 45 to 47 get
        // 40dp and any other type 8dp.
        if (items[groupPosition].type == 43) {
            titleItem.setPadding(DensityUtil2.instance.dpToPx(activity, 30f), 0, 0, 0)
        } else if (items[groupPosition].type == 44) {
            titleItem.setPadding(DensityUtil2.instance.dpToPx(activity, 20f), 0, 0, 0)
        } else if (items[groupPosition].type in 45..47) {
            titleItem.setPadding(DensityUtil2.instance.dpToPx(activity, 40f), 0, 0, 0)
        } else {
            titleItem.setPadding(DensityUtil2.instance.dpToPx(activity, 8f), 0, 0, 0)
        }
        titleItem.text = items[groupPosition].text
        val showImg = lay.findViewById<ImageView>(R.id.img_showitem)
        dataChild = items[groupPosition].children
        // The arrow shows only for a non-empty child list; a null or empty list hides it.
        if (dataChild != null) {
            if (dataChild!!.isNotEmpty()) {
                showImg.visibility = View.VISIBLE
            } else {
                showImg.visibility = View.GONE
            }
        } else {
            showImg.visibility = View.GONE
        }
        if (isExpanded) {
            showImg.setImageResource(R.drawable.arrow_up)
        } else {
            showImg.setImageResource(R.drawable.arrow_down)
        }
        // The listener is replaced on every bind, so a recycled row always scrolls to the group it
        // now shows.
        titleItem.setOnClickListener {
            justClickActivity.scrollToPosition(items[groupPosition].id ?: "")
        }
        return lay

    }

    /**
     * A null child list counts as zero children, which matches the hidden arrow in getGroupView.
     */
    override fun getChildrenCount(groupPosition: Int): Int = items[groupPosition].children?.size ?: 0

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, viewGroup: ViewGroup): View {
        val convertView = if (view != null) view else LayoutInflater.from(activity).inflate(R.layout.item_lawitems, null)
        val tv: TextView? = convertView.findViewById(R.id.tv_lawitems_title)
        val img: ImageView? = convertView.findViewById(R.id.img_showitem)
        // A recycled row may still hold the nested list it showed for another child.
        (convertView.getTag(R.id.img_showitem) as? View)?.let {
            (convertView as ViewGroup).removeView(it)
            convertView.setTag(R.id.img_showitem, null)
        }
        val childData = items[groupPosition].children
        val descendants = if (childData != null) childData[childPosition] else null
        // The arrow appears only when this child has a non-empty list of its own, and it always
        // starts pointing down because any nested list was just removed above.
        if (descendants != null && descendants.children != null && descendants.children!!.size > 0) {
            img?.visibility = View.VISIBLE
            img?.setImageResource(R.drawable.arrow_down)
        } else {
            img?.visibility = View.GONE
        }
        // Children get a fixed 20dp indent whatever their type.
        tv?.setPadding(DensityUtil2.instance.dpToPx(activity, 20f), 0, 0, 0)
        tv?.text = descendants?.text
        tv?.setOnClickListener {
            justClickActivity.scrollToPosition(descendants?.id ?: "")
        }
        if (img != null) {
            // Toggles an inline nested list of the child's own children
            img.setOnClickListener {
                // flag records whether this row is opening, based on the nested list it holds.
                val flag = convertView.getTag(R.id.img_showitem) == null
                if (flag) {
                    img.setImageResource(R.drawable.arrow_up)
                    // A fresh list and adapter are built on every opening; because the adapter is
                    // recursive, grandchildren render as group rows with type-based indent and can
                    // expand further.
                    val childView = ExpandableListView(activity)
                    childView.setGroupIndicator(null)
                    val params =
                            AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT)
                    childView.layoutParams = params
                    childView.setAdapter(LawIndexAdapter(activity, descendants?.children ?: emptyList()))
                    // The height is fixed before adding, because a list nested in another row
                    // would otherwise not show all its rows.
                    setListViewHeightBasedOnChildren(childView)
                    (convertView as ViewGroup).addView(childView)
                    // Storing the view as the tag is what lets the next tap, and the recycle check
                    // at the top of this method, remove it.
                    convertView.setTag(R.id.img_showitem, childView)

                } else {
                    // Removes the nested list held by this row.
                    img.setImageResource(R.drawable.arrow_down)
                    (convertView as ViewGroup).removeView(convertView.getTag(R.id.img_showitem) as View)
                    convertView.setTag(R.id.img_showitem, null)
                }
            }
        }
        return convertView

    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true


}
