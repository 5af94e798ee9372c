/*
 * Lets the user pick regulations, grouped by trial round, and start a case search on them.
 * onCreate parses the groups from a JSON intent extra and hands them to RegulationAdapter, which
 * flattens them into one checkable list with a trial-round heading above the first regulation of
 * each group. Row checkboxes and the header select-all box both update the shared
 * selectedRegulations and selectedCount, then call refreshSelectionState. That method either shows
 * a limit tip or fetches how many judgements match. The search button turns the selection into
 * search conditions and hands them to SearchActivity.
 */
package com.quavoria.hanukkah.judgement.detail

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.RegulationBinding
import com.google.gson.GsonBuilder
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.data.Regulation
import com.quavoria.data.RegulationGroupByTrialRoundInfo
import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.search.SearchActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import rx.Subscription
import rx.functions.Action1

class RegulationListActivity : BaseActivity() {

    private var regulationGroups: List<RegulationGroupByTrialRoundInfo>? = null
    /**
     * Follows row presses and select-all; refreshSelectionState decides from this value, not from
     * the list size.
     */
    private var selectedCount: Int = 0

    /**
     * Shared by the adapter and the activity, this list holds Regulation objects in the order they
     * were checked.
     */
    private val selectedRegulations = ArrayList<Regulation>()
    /**
     * Filled only when the search button is pressed, with one entry per selected regulation.
     */
    private val searchConditions = ArrayList<SearchCondition>()
    var adapter: RegulationAdapter? = null
    private val type = "regulation"

    private lateinit var binding: RegulationBinding


    private var subscription: Subscription? = null


    // adapter
    inner class RegulationAdapter(var context: Context, private val groups: List<RegulationGroupByTrialRoundInfo>?) : BaseAdapter() {
        /**
         * Every regulation of every group, in group order; positions here are list positions and
         * also the keys of checkedStates.
         */
        private val regulations: MutableList<Regulation>
        /**
         * Keeps each row's checked state by position, because getView builds a new checkbox on
         * every call.
         */
        private val checkedStates: SparseBooleanArray = SparseBooleanArray()

        init {
            this.regulations = ArrayList()
            flattenRegulations()
        }

        /**
         * Requires non-null groups and a non-empty, non-null regulation list in each group, since
         * the first entry is read directly.
         */
        private fun flattenRegulations() {
            for (regulationGroup in groups!!) {
                val tmp = regulationGroup.regulations!!
                // Only the first regulation of a group gets the trial-round text, so getView draws
                // one heading per group; a group of three regulations gets a heading above its
                // first row only.
                tmp[0].trialroud = regulationGroup.getTrialRoundText()
                regulations.addAll(tmp)
            }
            // Starts with every row unchecked and the shared selection empty.
            selectAll(false)
        }

        /**
         * With true, marks every row and appends every regulation, so the caller clears the
         * selection first to avoid duplicates. With false, marks every row unchecked and empties
         * the selection.
         */
        fun selectAll(selected: Boolean) {
            for (i in regulations.indices) {
                checkedStates.put(i, selected)
                if (selected) {
                    selectedRegulations.add(regulations[i])
                } else {
                    selectedRegulations.clear()
                }
            }
        }

        override fun getCount(): Int {
            return regulations.size
        }

        override fun getItem(position: Int): Any? {
            return regulations[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Ignores convertView and builds a fresh vertical container each time: an optional divider
         * and heading, the inflated regulation row, then a closing divider.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)
            val layer = LinearLayout(context)
            layer.setOrientation(LinearLayout.VERTICAL)
            layer.setLayoutParams(layoutParams)
            layer.setBackgroundColor(ContextCompat.getColor(context, R.color.main_item))
            val tvLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val util = DensityUtil2
            tvLp.setMargins(util.dpToPx(context, 56f), util.dpToPx(context, 10f), 0, 0)

            val v1 = util.dpToPx(context, 3f)
            val v2 = util.dpToPx(context, 1f)
            if (!TextUtils.isEmpty(regulations[position].trialroud)) {
                val tvTitle = TextView(context)
                tvTitle.text = regulations[position].trialroud
                tvTitle.textSize = 17f
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                tvTitle.setBackgroundResource(R.drawable.shape_edit_bg_tranparent)
                tvTitle.setPadding(v1, v2, v1, v2)
                tvTitle.layoutParams = tvLp

                layer.addView(createDivider())
                layer.addView(tvTitle)
            }
            val convertView = LayoutInflater.from(context).inflate(R.layout.item_refulaiton, null)
            // A stored mode of 2 switches the regulation text to a light colour; any other value,
            // including the default of 1, keeps dark text.
            val tempDayNight = PreferencesUtils.getPreferenceInt(context, "day_night_mode", 1)
            val finalDayNight = tempDayNight
            var cn = "#de000000"
            if (finalDayNight == 2) {
                cn = "#B3ffffff"
            }
            // Builds HTML so that text "A" with count 5 renders as "A(5)", with the text in the
            // mode colour and the count in green.
            val value = "<font color=$cn>" + regulations[position].text + "</font>" + "<font color='#30c08c'>(" + regulations[position].judgementCount + ")</font>"
            val checkBox = convertView.findViewById<CheckBox>(R.id.checkBox)
            val title = convertView.findViewById<TextView>(R.id.tv_title)
            // The fromHtml overload that takes flags exists from API 24 on; older releases use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                title.text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
            } else {
                title.text = Html.fromHtml(value)
            }
            // Registered before the initial setChecked below, so restoring a checked state also
            // runs this listener.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkedStates.put(position, isChecked)
                // isPressed tells a user tap apart from checking done in code, so restoring state
                // on redraw does not add the same regulation twice.
                if (buttonView.isPressed && isChecked) {
                    selectedRegulations.add(regulations[position])
                    selectedCount++
                } else if (buttonView.isPressed && !isChecked) {
                    selectedRegulations.remove(regulations[position])
                    selectedCount--
                }
                // The select-all box is checked only when every regulation is selected. Setting it
                // in code is not a press, so its own listener only refreshes and redraws.
                binding.layoutItemRefulaiton.checkBox.isChecked = selectedRegulations.size == regulations.size
                refreshSelectionState()
            }
            // Restores the stored state; a true state fires the listener above with isPressed
            // false.
            checkBox.isChecked = checkedStates[position]
            layer.addView(convertView)
            layer.addView(createDivider())
            return layer
        }
    }

    private fun createDivider(): View {
        val line = View(this)
        val layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(this, 0.5f))
        line.layoutParams = layoutParams
        line.setBackgroundColor(ContextCompat.getColor(this, R.color.main_border))
        return line
    }

    private fun initAdapter() {
        adapter = RegulationAdapter(this, regulationGroups)
        binding.lvRegulaiton.adapter = adapter
        binding.layoutItemRefulaiton.titleText.setTextColor(ContextCompat.getColor(this, R.color.main_green))
        binding.layoutItemRefulaiton.titleText.text = getString(R.string.selectall)
    }

    private fun refreshSelectionState() {
        // More than four selected hides the count and shows the icon and tip instead of querying.
        // Four or fewer shows "(0)" until a count arrives.
        if (selectedCount > 4) {
            binding.searchCount.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.tip.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
            binding.searchCount.visibility = View.VISIBLE
            binding.searchCount.setBackgroundResource(0)
            binding.tip.visibility = View.GONE
            binding.searchCount.text = "(0)"
            if (selectedCount != 0) {
                // Needs a non-null id on each selected regulation; with three rows selected, the
                // request carries three ids.
                val ids = arrayOfNulls<String>(selectedRegulations.size)
                for (i in ids.indices) {
                    ids[i] = selectedRegulations[i].id!!
                }
                // Cancels the previous count request so a slower, older reply cannot overwrite the
                // latest count; a failure shows "(0)".
                subscription?.unsubscribe()
                val observable = RestClient.get().regulationCount(*ids)
                subscription = observable.subscribe(Action1<Int> { data -> binding.searchCount.text = "($data)" }, Action1<Throwable> { binding.searchCount.text = "(0)" })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegulationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle(getString(R.string.regulation_title))
        // The groups arrive as JSON under "lawItemses" and are parsed with
        // RegulationGroupListToken so the generic list type is kept.
        val data = intent.getStringExtra("lawItemses")
        regulationGroups = GsonBuilder().disableHtmlEscaping().create().fromJson(data,
                RegulationGroupListToken().type)
        initAdapter()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subscription != null) {
            // Stops a pending count reply from updating views after the activity is gone.
            subscription!!.unsubscribe()
        }
    }


    fun setListener() {
        // Only a press selects or clears all; changes made in code by row taps just refresh and
        // redraw, and the redraw re-reads checkedStates.
        binding.layoutItemRefulaiton.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                selectedRegulations.clear()
                adapter?.selectAll(true)
                // selectedCount is set to match the list after select-all, so six regulations give
                // 6, which brings up the tip.
                selectedCount = selectedRegulations.size
            } else if (buttonView.isPressed && !isChecked) {
                adapter?.selectAll(false)
                selectedCount = 0
            }
            refreshSelectionState()
            adapter?.notifyDataSetChanged()
        }
        // Each selected regulation becomes one condition of type "regulation" and search type
        // "13", labelled with its text, and the activity then closes. With nothing selected, only
        // a toast is shown.
        binding.btnSearch.setOnClickListener {
            if (selectedRegulations.size > 0) {
                for (i in selectedRegulations.indices) {
                    val condition = SearchCondition()
                    condition.type = type
                    condition.value = selectedRegulations[i].id
                    condition.searchType = "13"
                    condition.label = selectedRegulations[i].text
                    searchConditions.add(condition)
                }
                SearchActivity.startWithConditions(this, SearchActivity.TYPE_CASE, searchConditions)
                finish()
            } else {
                FixedToastUtils.show(App.appContext(), "请选择法规")
            }
        }
    }
}
