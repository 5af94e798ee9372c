/*
 * Fetches the list of case types from the server, shows them as a single-choice list, and returns
 * the chosen type's name and code to the calling screen as an activity result. onCreate sets up
 * the list and the confirm button before starting the request, and a successful response replaces
 * the adapter's contents. Tapping a row clears every selection flag, marks that row, and stores it
 * in selectType. It also shows or hides the custom-name input. Confirm may overwrite the selected
 * item's name with the typed text, then finishes with RESULT_OK. The request's Subscription is
 * kept so onDestroy can cancel it.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.pelrivel.readlaw.R
import app.binding.CaseTypeSelectActivityBinding
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CaseTypeList
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class CaseTypeSelectActivity : BaseActivity() {

    private lateinit var binding: CaseTypeSelectActivityBinding
    private val myAdapter by lazy { MyAdapter() }
    /**
     * Stays null until a row is tapped, so confirming without a choice sends null name and code
     * extras.
     */
    var selectType: CaseTypeList? = null
    /**
     * Held only so onDestroy can unsubscribe while the request is still pending.
     */
    private var caseTypeRequest: Subscription? = null

    private fun getCaseType() {
        caseTypeRequest = RestClient.get().caseTypeList()
                .subscribe({
                    myAdapter.updateCaseType(it)
                }, {
                    // Only QuavoRiaThrowable carries a user-facing message; other errors are just
                    // logged.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(this, it.msg)
                    }
                    it.printStackTrace()
                })
    }

    override fun onDestroy() {
        // Unsubscribing stops a late response from touching the adapter or showing a toast after
        // the activity is gone.
        caseTypeRequest?.unsubscribe()
        caseTypeRequest = null
        super.onDestroy()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = myAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun setListener() {
        binding.confirmButton.setOnClickListener {
            // This writes into the selected item object held in the adapter's list, so the custom
            // text replaces that item's name. When nothing is selected, the typed text is dropped.
            if (binding.inputEdit.text.toString().isNotBlank()) selectType?.name = binding.inputEdit.text.toString()
            val intent = Intent(this, OtherOrderActivity::class.java)
            intent.putExtra("caseName", selectType?.name)
            intent.putExtra("caseCode", selectType?.code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CaseTypeSelectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "协作类型"
        initRecycler()
        setListener()
        // Started last so the adapter is already attached when the response arrives.
        getCaseType()
    }

    inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {

        val list: ArrayList<CaseTypeList> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cast_type_select, parent, false))
        }

        /**
         * Clears the flag on every item so that at most one item is marked selected.
         */
        private fun initCaseTypeSelect() {
            list.forEach {
                it.isSelect = false
            }
        }

        /**
         * The given items are copied into the adapter's own list, replacing anything from an
         * earlier load.
         */
        fun updateCaseType(list: List<CaseTypeList>) {
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val caseTpe = list[position]
            if (holder is ItemViewHolder) {
                holder.name.text = caseTpe.name
                // isSelect is nullable, so comparing with true treats a null flag as not selected.
                if (caseTpe.isSelect == true) {
                    holder.selectType.visibility = View.VISIBLE
                } else {
                    holder.selectType.visibility = View.GONE
                }
                // The click captures this row's item. notifyDataSetChanged rebinds every row, so
                // the check mark moves to the new choice.
                holder.itemView.setOnClickListener {
                    initCaseTypeSelect()
                    caseTpe.isSelect = true
                    // This type lets the user enter a custom name in the input field
                    if (caseTpe.code == 100000099L) {
                        binding.inputEdit.visibility = View.VISIBLE
                    } else {
                        // The text is cleared because confirm copies any non-blank input into the
                        // name. Text left over from the custom type would otherwise rename a
                        // different type.
                        binding.inputEdit.setText("")
                        binding.inputEdit.visibility = View.GONE
                    }
                    selectType = caseTpe
                    notifyDataSetChanged()
                }
            }
        }

        inner class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
            val name = itemView.findViewById<TextView>(R.id.caseTypeName)
            val selectType = itemView.findViewById<ImageView>(R.id.selectType)
        }
    }
}
