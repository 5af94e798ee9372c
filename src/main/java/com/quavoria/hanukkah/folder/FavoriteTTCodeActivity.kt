/*
 * Shows a list of codes that arrives as a JSON string in the "ttcode" intent extra, and opens a
 * web page for a code when its row is tapped. The JSON is parsed with Gson into `tCodes`. Either
 * the recycler or the empty view is shown. The inner adapter then reads `tCodes` directly from the
 * activity. `onCreate` must inflate `binding` before `initRecyclerView` and `loadCodesFromIntent`,
 * because both read that lateinit field.
 */
package com.quavoria.hanukkah.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyleViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.user.WebViewActivity

class FavoriteTTCodeActivity : BaseActivity() {

    private lateinit var binding: RecyleViewBinding

    /**
     * Set only by `loadCodesFromIntent`. The adapter indexes into it, so it must not change while
     * the adapter is attached.
     */
    var tCodes: List<TiantongCodeInfo>? = null
    /**
     * One buffer is shared by every bind and is emptied at the start of each, so it only ever
     * holds the current row's labels.
     */
    var labels = StringBuffer()

    /**
     * Subclassing `TypeToken` keeps the generic element type at runtime, so Gson builds
     * `TiantongCodeInfo` objects rather than generic maps.
     */
    class TiantongCodeListToken : TypeToken<List<TiantongCodeInfo>>()

    private fun loadCodesFromIntent() {
        val ttcodesStr = intent.getStringExtra("ttcode")
        // Gson returns null for a null input, so a missing extra ends in the empty-view branch.
        tCodes =
            Gson().fromJson<List<TiantongCodeInfo>>(ttcodesStr, TiantongCodeListToken().type)
        // Both null and an empty list, such as "[]", show the empty view. The adapter is attached
        // only when there is at least one code.
        if (tCodes != null && tCodes!!.size > 0) {
            binding.layoutRecyleviewView.recyclerView.visibility = View.VISIBLE
            binding.layoutRecyleviewView.emptyView.visibility = View.GONE
            binding.layoutRecyleviewView.recyclerView.adapter = TTCodeAdapter()
        } else {
            binding.layoutRecyleviewView.recyclerView.visibility = View.GONE
            binding.layoutRecyleviewView.emptyView.visibility = View.VISIBLE
        }
    }

    fun initRecyclerView() {
        // The list comes only from the intent and has nothing to reload, so pull-to-refresh is
        // turned off.
        binding.layoutRecyleviewView.swipeRefresh.isEnabled = false
        binding.layoutRecyleviewView.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()
        setTitle("我的天同码")

        initRecyclerView()

        loadCodesFromIntent()
    }

    inner class TTCodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return if (tCodes != null) tCodes!!.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TTCodeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_fav_tt_code, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TTCodeViewHolder) {
                // Example: `labels` ["a", "b"] builds "a | b | ", and each label is followed by
                // the separator. A null code or null `labels` leaves only the prefix.
                val code = if (tCodes != null) tCodes!!.get(position) else null
                holder.titleView.text = code?.title
                labels.setLength(0)
                if (code != null) {
                    code.labels?.forEach {
                        labels.append(it)
                        labels.append(" | ")
                    }
                }
                holder.contentView.setText("标签：$labels")
                holder.itemView.setOnClickListener {
                    // The lambda captures this bind's `code`, so a recycled view opens the code it
                    // was last bound to.
                    openCodeDetail(this@FavoriteTTCodeActivity, code, it)
                }
            }
        }

        private fun openCodeDetail(activity: FavoriteTTCodeActivity, code: TiantongCodeInfo?, view: View) {
            WebViewActivity.start(
                activity,
                "天同码",
                "${RestClient.get().HANUKKAH_URL}${RestClient.get().TIANTONGCODE_URL}${code?.tiantongCodeId}/page"
            )
        }

        inner class TTCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView>(R.id.txt_title)
            val contentView = itemView.findViewById<TextView>(R.id.txt_content)
        }
    }
}
