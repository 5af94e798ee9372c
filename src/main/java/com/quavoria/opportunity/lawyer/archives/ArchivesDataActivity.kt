/*
 * Shows the entries of the files_data string array as a checkable list and returns the chosen
 * entries to the caller. The incoming "datainfo" extra is split on "、" into dataList, which the
 * adapter reads to pre-check rows and edits as boxes change. On confirm, dataList is joined with
 * "、", any trimmed free text is appended, and the result is returned as the "data" extra with
 * result code 2.
 */
package com.quavoria.opportunity.lawyer.archives

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityArchivesDataBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import extension.toArrayList

/**
 * 现有资料
 */
class ArchivesDataActivity : BaseActivity() {
    private lateinit var binding: ActivityArchivesDataBinding
    /**
     * Selection shared by the adapter and the confirm handler, in the order items were added.
     */
    var dataList: ArrayList<String> = ArrayList()
    private var datainfo: String? = null
    private var finalData: String? = null

    var archivesData: Array<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchivesDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.apply {
            title = "现有资料"
        }
        datainfo = intent.getStringExtra("datainfo")
        initView()
    }

    fun initView() {
        archivesData = resources.getStringArray(R.array.files_data)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = TypeAdapter()
        if (datainfo != null) {
            // Example: "A、B" becomes [A, B], and "A" is added to the existing empty list as [A].
            val split = datainfo?.split("、")!!
            if (split.size > 1) {
                dataList = split.toArrayList()
            } else {
                dataList.add(split[0])
            }
        }
        binding.confirmButton.setOnClickListener {
            val sb = StringBuffer()
            // With an empty selection the click does nothing, even if text was typed.
            if (dataList.size > 0) {
                dataList.forEach {
                    sb.append(it)
                    sb.append("、")
                }
                val input = binding.dataInput.text.toString()
                // Example: [A, B] with input " C " gives "A、B、C". With blank input the trailing
                // "、" is cut, giving "A、B".
                finalData = if (!TextUtils.isEmpty(input.trim())) {
                    sb.append(input.trim()).toString()
                } else {
                    sb.substring(0, sb.length - 1).toString()
                }
                val intent = Intent()
                intent.putExtra("data", finalData)
                // 设置返回码和返回携带的数据
                setResult(2, intent)
                finish()
            }
        }
    }

    internal inner class TypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_archives_type, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val data = archivesData!![position]
                holder.txtTitle.text = data
                holder.checkBox.visibility = View.VISIBLE
                // Removing the previous listener first stops the isChecked assignment below from
                // firing a listener left over from an earlier bind of this holder.
                holder.checkBox.setOnCheckedChangeListener(null)
                if (dataList.size > 0) {
                    dataList.filter { it == data }
                        .forEach { _ ->
                            holder.checkBox.isChecked = true
                        }
                }
                // A change made while the box is pressed and checked adds the item. Any other
                // change, including an uncheck, removes one occurrence of it.
                holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed && isChecked) {
                        dataList.add(data)
                    } else {
                        dataList.remove(data)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // Zero until initView has loaded the array.
            return archivesData?.size ?: 0
        }

        internal inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
           var txtTitle: TextView = item.findViewById(R.id.txt_title)
           var checkBox: CheckBox = item.findViewById(R.id.checkBox)
        }
    }
}
