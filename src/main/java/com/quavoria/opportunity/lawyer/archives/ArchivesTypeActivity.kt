/*
 * Lists archive-lookup types from the files_type string array and returns the one the user picks.
 * onCreate sets the title, then initView loads the array and attaches the adapter, whose rows read
 * that array. Tapping a row finishes with result code 1 and the row text under "type". The row
 * "其他类型" instead opens an input dialog whose text is returned the same way.
 */
package com.quavoria.opportunity.lawyer.archives

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityArchivesTypeBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity

class ArchivesTypeActivity : BaseActivity() {

    private lateinit var binding: ActivityArchivesTypeBinding
    /**
     * Null until initView runs; getItemCount treats null as no rows, but binding dereferences it
     * with !!.
     */
    var files: Array<String>? = null

    /**
     * The array is assigned before the adapter is attached, so the first count and bind see it.
     */
    fun initView() {
        files = resources.getStringArray(R.array.files_type)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = TypeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchivesTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()
        supportActionBar?.setTitle("查档类型")
        initView()
    }

    inner class TypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = files?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_archives_type, parent, false)

            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is ItemViewHolder) {
                // Position stays within the array because getItemCount reports the same array's
                // size.
                val type = files!![position]
                holder.txtTitle.text = type

                holder.itemView.setOnClickListener {
                    // Exact text match against the array entry, so this entry must keep this
                    // wording to open the dialog.
                    if (type == "其他类型") {
                        inputDialog()
                    } else {
                        // The checkmark appears only briefly, since finish follows right away and
                        // nothing records the choice.
                        holder.imgSelected.visibility = View.VISIBLE
                        val intent = Intent()
                        intent?.putExtra("type", type)
                        setResult(1, intent)
                        finish()
                    }
                }
            }
        }

        /**
         * Confirming returns the trimmed text, which may be empty; cancelling just closes the
         * dialog and keeps the list open.
         */
        private fun inputDialog() {
            val editText = EditText(this@ArchivesTypeActivity)
            editText.hint = "请输入"
            editText.setHintTextColor(ContextCompat.getColor(this@ArchivesTypeActivity, R.color.text_disable_hint_icons))
            val dialog = AlertDialog.Builder(this@ArchivesTypeActivity)
            dialog.setTitle("其他类型")
            dialog.setView(editText)
            dialog.setPositiveButton("确定") { _, _ ->
                val intent = Intent()
                intent?.putExtra("type", editText.text.trim().toString())
                setResult(1, intent)
                finish()
            }.setNegativeButton("取消") { _, _ -> }
            dialog.show()
        }

        inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {

            /**
             * Both views are looked up once per holder and reused for every bind.
             */
            var txtTitle: TextView = item.findViewById(R.id.txt_title)
            var imgSelected: ImageView = item.findViewById(R.id.img_selected)
        }
    }

}
