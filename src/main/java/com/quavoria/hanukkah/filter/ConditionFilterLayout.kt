/*
 * A FrameLayout panel that lists one level of a NestedSearchCondition tree in a ListView, lets the
 * user check or uncheck entries, and reports back through a ConditionCallback. bind stores the
 * level's conditions and its parent, which is null at the root, and the inner adapter draws each
 * row from those two fields, showing check icons only below the root. Tapping a row that has
 * children asks the listener to open that level, while tapping an icon changes that entry's
 * status, calls onDataChanged and redraws. The OK buttons push each checked or unchecked status
 * down to all descendants before calling onConditionChanged. At the root, refreshChips rebuilds a
 * chip strip from the listener's root conditions.
 */
package com.quavoria.hanukkah.filter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.NestedSearchCondition

import org.apmem.tools.layouts.FlowLayout

class ConditionFilterLayout : FrameLayout {

  constructor(context: Context) : super(context) {
    initViews(context)
  }

  /**
   * The listener is assigned after the delegated constructor has already run initViews; this works
   * because every click handler reads listener when it is clicked, not when it is set up.
   */
  constructor(context: Context, listener: ConditionCallback) : this(context) {
    this.listener = listener
  }

  /**
   * getRootConditions is called only by refreshChips, and only at the root level.
   */
  interface ConditionCallback {
    fun onConditionSelected(condition: NestedSearchCondition, singleSelection: Boolean)
    fun onDataChanged()
    fun onDismissRequested()
    fun onConditionChanged(parent: NestedSearchCondition?)
    fun getRootConditions(): List<NestedSearchCondition>
  }

  /**
   * Stays null unless the two-argument constructor is used; every call goes through ?., so a panel
   * built with only a Context silently skips those reports.
   */
  private var listener: ConditionCallback? = null
  private lateinit var lvFilter: ListView
  private lateinit var flowLayout: FlowLayout
  private lateinit var dividerFlowLayout: View
  private lateinit var txtCount: TextView
  private lateinit var txtTitle: TextView
  private lateinit var imgBtnCancel: ImageButton
  private lateinit var btnCancel: Button
  private lateinit var btnOK: Button
  private lateinit var btnOk2: Button

  private var adapter: ConditionAdapter? = null

  /**
   * Both fields are replaced by bind; a null parentCondition marks the root level, which hides row
   * icons and enables the chip strip.
   */
  var conditions: List<NestedSearchCondition>? = null
  var parentCondition: NestedSearchCondition? = null

  private inner class ConditionAdapter : BaseAdapter() {
    override fun getCount(): Int = conditions?.size ?: 0
    override fun getItem(position: Int): Any = conditions!![position]
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Reuses convertView when the ListView passes one and inflates item_filter_condition
     * otherwise. It then sets title, arrow, icon, tip and click handlers from conditions[position]
     * on every call, because a recycled row still holds the previous entry's state.
     */
    override fun getView(position: Int, convertView: View?, parent: android.view.ViewGroup): View? {
      var contentView = convertView
      if (contentView == null) {
        val mLayoutInflater = LayoutInflater.from(this@ConditionFilterLayout.context)
        contentView = mLayoutInflater.inflate(R.layout.item_filter_condition, parent, false)
      }
      val statusImg = contentView?.findViewById<ImageView>(R.id.img_status)
      val txtTitle = contentView?.findViewById<TextView>(R.id.txt_title)
      val txtTip = contentView?.findViewById<TextView>(R.id.txt_tip)
      val imgRight = contentView?.findViewById<ImageView>(R.id.img_arrow_right)

      val conds = conditions!!
      txtTitle?.text = conds[position].label
      val condition = conds[position]
      // The arrow shows only for entries with at least one child, the same rule the row click
      // below uses.
      if (condition.children == null || condition.children!!.size == 0) {
        imgRight?.visibility = View.INVISIBLE
      } else {
        imgRight?.visibility = View.VISIBLE
      }

      parentCondition?.let { parent ->
        statusImg?.visibility = View.VISIBLE
        val status = condition.status
        // The partly checked icon is used for levelThreeK. levelOneI gets a checked icon and
        // levelTwoJ an unchecked one, each in the parent's single or multi style, and any other
        // status gets the multi unchecked icon.
        when {
          status == WSConstant.levelThreeK -> {
            statusImg?.setImageResource(R.drawable.filter_part_checked)
          }
          status == WSConstant.levelOneI -> {
            if (parent.singleSelection) {
              statusImg?.setImageResource(R.drawable.filter_single_checked)
            } else {
              statusImg?.setImageResource(R.drawable.filter_checked)
            }
          }
          status == WSConstant.levelTwoJ -> {
            if (parent.singleSelection) {
              statusImg?.setImageResource(R.drawable.filter_single_unchecked)
            } else {
              statusImg?.setImageResource(R.drawable.filter_unchecked)
            }
          }
          else -> {
            statusImg?.setImageResource(R.drawable.filter_unchecked)
          }
        }

        statusImg?.let { statusImgView ->
          if (parent.singleSelection) {
            statusImgView.tag = position
            // The status tested here was read when the row was bound. Both branches end in
            // notifyDataSetChanged, directly or through refreshChips, so the row is rebound and
            // the next click sees the new value.
            statusImgView.setOnClickListener { v ->
              if (status == WSConstant.levelOneI) {
                condition.status = WSConstant.levelTwoJ
                condition.tip = ""
                condition.updateChildrenStatus()
                condition.updateParentStatus()
                statusImgView.setImageResource(R.drawable.filter_single_unchecked)
              } else {
                // Single selection: clear every sibling before checking this one
                conditions!!.forEach { child -> child.status = WSConstant.levelTwoJ }
                condition.status = WSConstant.levelOneI
                condition.updateChildrenStatus()
                condition.updateParentStatus()
                statusImgView.setImageResource(R.drawable.filter_single_checked)
              }
              notifyDataSetChanged()
              this@ConditionFilterLayout.listener?.onDataChanged()
              // Writes the tip straight onto the clicked row so it changes before the rebind; for
              // example tip "AB" is shown as is, and with no tip the row shows condition.count in
              // grey.
              if (!TextUtils.isEmpty(condition.tip)) {
                if (condition.tip.length < 4) {
                  txtTip?.text = condition.tip
                } else {
                  txtTip?.text = condition.tip.substring(0, 4) + "..."
                }
                txtTip?.setTextColor(ContextCompat.getColor(context, R.color.main_green))
              } else if (parentCondition != null) {
                txtTip?.setTextColor(ContextCompat.getColor(context, R.color.material_grey_700))
                txtTip?.text = condition.count.toString()
              }
            }
          } else {
            // In multi selection an icon toggles only its own entry and leaves siblings as they
            // are; refreshChips then redraws the rows and, at the root, the chips.
            statusImgView.setOnClickListener { 
              if (status == WSConstant.levelOneI) {
                condition.status = WSConstant.levelTwoJ
                condition.updateChildrenStatus()
                condition.updateParentStatus()
                statusImgView.setImageResource(R.drawable.filter_unchecked)
              } else {
                condition.status = WSConstant.levelOneI
                condition.updateChildrenStatus()
                condition.updateParentStatus()
                statusImgView.setImageResource(R.drawable.filter_checked)
              }
              listener?.onDataChanged()
              refreshChips()
              if (!TextUtils.isEmpty(condition.tip)) {
                if (condition.tip.length < 4) {
                  txtTip?.text = condition.tip
                } else {
                  txtTip?.text = condition.tip.substring(0, 4) + "..."
                }
                txtTip?.setTextColor(ContextCompat.getColor(context, R.color.main_green))
              } else if (parentCondition != null) {
                txtTip?.setTextColor(ContextCompat.getColor(context, R.color.material_grey_700))
                txtTip?.text = condition.count.toString()
              }
            }
          }
        }
      }

      // Tips longer than four characters are shortened with an ellipsis
      if (!TextUtils.isEmpty(condition.tip)) {
        // A tip of exactly four characters is shown as is: "ABCD" stays "ABCD", and "ABCDEF"
        // becomes "ABCD...".
        if (condition.tip.length <= 4) {
          txtTip?.text = condition.tip
        } else {
          txtTip?.text = condition.tip.substring(0, 4) + "..."
        }
        txtTip?.setTextColor(ContextCompat.getColor(context, R.color.main_green))
      } else if (parentCondition != null) {
        txtTip?.setTextColor(ContextCompat.getColor(context, R.color.material_grey_700))
        txtTip?.text = condition.count.toString()
      }

      // Opens a level only for entries with children; the listener gets the tapped entry and its
      // own singleSelection flag, which styles the icons on the next level.
      contentView?.setOnClickListener {
        if (condition.children != null && condition.children!!.size > 0 && conditions != null && conditions!!.size > 0) {
          listener?.onConditionSelected(conditions!![position], condition.singleSelection)
        }
      }
      return contentView
    }
  }

  /**
   * Inflates into this view itself, so the panel is the layout's parent; the chip strip and its
   * divider start hidden until refreshChips finds root conditions.
   */
  private fun initViews(context: Context) {
    val view = LayoutInflater.from(context).inflate(R.layout.judgement_filter_view, this)
    lvFilter = view.findViewById(R.id.lvFilter)
    flowLayout = view.findViewById(R.id.flowLayout)
    dividerFlowLayout = view.findViewById(R.id.dividerFlowLayout)
    txtCount = view.findViewById(R.id.txtCount)
    txtTitle = view.findViewById(R.id.txtTitle)
    imgBtnCancel = view.findViewById(R.id.imgBtnCancel)
    btnCancel = view.findViewById(R.id.btnCancel)
    btnOK = view.findViewById(R.id.btnOK)
    btnOk2 = view.findViewById(R.id.btn_ok2)

    adapter = ConditionAdapter()
    lvFilter.adapter = adapter

    flowLayout.visibility = View.GONE
    dividerFlowLayout.visibility = View.GONE

    setupClickListeners()
  }

  /**
   * Both cancel controls only ask the listener to dismiss, and both OK buttons run
   * confirmSelection; updateViews decides which of each pair is visible.
   */
  fun setupClickListeners() {
    imgBtnCancel.setOnClickListener {
      listener?.onDismissRequested()
    }
    btnCancel.setOnClickListener {
      listener?.onDismissRequested()
    }
    btnOK.setOnClickListener { v ->
      confirmSelection()
    }
    btnOk2.setOnClickListener { v ->
      confirmSelection()
    }
  }

  private fun addConditionChip(condition: NestedSearchCondition?) {
    if (condition == null) return

    val inflater = LayoutInflater.from(flowLayout.context)
    // The chip is inflated without a parent, so its FlowLayout params are set by hand; the margins
    // are raw pixels, not dp.
    val chipView = inflater.inflate(R.layout.item_chips_view, null)
    val txtFollow = chipView.findViewById<TextView>(R.id.txt_follow_item)
    txtFollow.text = condition.showLabel
    val params = FlowLayout.LayoutParams(
      FlowLayout.LayoutParams.WRAP_CONTENT,
      FlowLayout.LayoutParams.WRAP_CONTENT
    )
    params.setMargins(0, 10, 10, 10)
    chipView.layoutParams = params
    flowLayout.addView(chipView)
    // Tapping a chip only removes the view and leaves the condition's status unchanged, so the
    // next refreshChips adds the chip back.
    chipView.setOnClickListener { v -> removeChip(chipView, v) }
  }

  private fun removeChip(view: View, v: View) {
    flowLayout.removeView(view)
  }

  /**
   * Redraws the count from the stored totalCount rather than a new value, then sets the header. A
   * child level shows the parent's label with the image cancel button, and the root level shows
   * the text cancel button instead.
   */
  private fun updateViews(allConditions: List<NestedSearchCondition>, parent: NestedSearchCondition?) {
    this.conditions = allConditions
    this.parentCondition = parent

    setTotalCount(totalCount)

    adapter?.notifyDataSetChanged()

    parent?.let { parentCondition ->
      txtTitle.text = parentCondition.label
      imgBtnCancel.visibility = View.VISIBLE
      btnCancel.visibility = View.GONE
      btnOK.visibility = View.VISIBLE
    } ?: run {
      imgBtnCancel.visibility = View.GONE
      btnOK.visibility = View.VISIBLE
      btnCancel.visibility = View.VISIBLE
    }
  }

  /**
   * Acts only at the root: clears the strip and adds one chip per root condition, so three roots
   * give three chips. The strip is made visible inside the loop, so an empty list leaves its
   * visibility as it was.
   */
  fun refreshChips() {
    adapter?.notifyDataSetChanged()
    if (parentCondition == null) {
      listener?.getRootConditions()?.let { rootConditions ->
        flowLayout.removeAllViews()
        for (condition in rootConditions) {
          addConditionChip(condition)
          flowLayout.visibility = View.VISIBLE
          dividerFlowLayout.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * Does nothing for an empty level. Each checked entry forces all its descendants checked and
   * each unchecked entry forces them unchecked, while partly checked or other entries keep their
   * subtree; then the listener receives the parent, which is null at the root.
   */
  fun confirmSelection() {
    conditions?.let { allCondition ->
      if (allCondition.size > 0) {
        allCondition.forEach { condition ->
          if (condition.status == WSConstant.levelOneI) {
            applyStatusRecursively(condition, true)
          } else if (condition.status == WSConstant.levelTwoJ) {
            applyStatusRecursively(condition, false)
          }
        }
        listener?.onConditionChanged(parentCondition)
      }
    }
  }

  /**
   * Depth-first; the recursion goes as deep as the subtree.
   */
  private fun applyStatusRecursively(condition: NestedSearchCondition, select: Boolean) {
    condition.status = if (select) WSConstant.levelOneI else WSConstant.levelTwoJ
    condition.children?.forEach { child ->
      applyStatusRecursively(child, select)
    }
  }

  fun setTotalCount(count: Int) {
    // The value is stored even when it is negative, so later calls to updateViews show that
    // stored state.
    totalCount = count
    // A negative count means the query is still running
    if (count >= 0) {
      // Fills the search_totalcount format string with the count; setTotalCount(12), for example,
      // formats 12 into it.
      txtCount.text = String.format(context.getString(R.string.search_totalcount), count)
    } else {
      txtCount.text = "正在查询..."
    }
  }

  /**
   * Applies only the conditions and the parent; the count shown is the shared totalCount, so call
   * setTotalCount to show a new figure.
   */
  fun bind(allConditions: List<NestedSearchCondition>, parentCondition: NestedSearchCondition?, total: Int) {
    updateViews(allConditions, parentCondition)
  }

  companion object {
    // Shared across all instances
    private var totalCount = 0
  }
}
