/*
 * Shows a read-only list of related laws and regulations that arrives as a JSON string extra, and
 * opens a regulation's detail page when a row is tapped. onCreate decodes the "regulation" extra
 * into regulations before initRecyclerView attaches RegulationAdapter. The adapter reads that
 * activity field directly for its row count and row data. Each row shows the title, a summary of
 * publishing details, and a status icon chosen from the effectiveness type. The hit-count parts of
 * the row layout are hidden.
 */
package com.quavoria.victory.related

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyleViewBinding
import college.utils.NativeRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.LawRegulationInfo

class RelatedRegulationsActivity : BaseActivity() {

    private lateinit var binding: RecyleViewBinding

    /**
     * Stays null when the extra is missing, because Gson returns null for a null JSON string; the
     * adapter then reports zero rows.
     */
    var regulations: List<LawRegulationInfo>? = null

    fun initRecyclerView() {
        // Pull-to-refresh is switched off; the list comes only from the intent extra and this
        // screen has no reload path.
        binding.layoutRecyleviewView.swipeRefresh.isEnabled = false
        val regulationLayoutManager = LinearLayoutManager(this)
        binding.layoutRecyleviewView.recyclerView.layoutManager = regulationLayoutManager
        binding.layoutRecyleviewView.recyclerView.adapter =  RegulationAdapter()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "相关法规"

        val json = intent.getStringExtra("regulation")
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds
        // LawRegulationInfo objects. This must run before initRecyclerView so the adapter's first
        // count already sees the list.
        regulations = Gson().fromJson<List<LawRegulationInfo>>(json, object : TypeToken<List<LawRegulationInfo>>() {}.type)
        initRecyclerView()
    }

    inner class RegulationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return regulations?.size ?: 0
        }

        /**
         * Appends effectiveness level, publishing department, announcement number, publish date
         * and effective date in that order, and skips null or empty values. The first three get "
         * | " after them, the publish date gets " 发布 | ", and the effective date gets " 实施" with
         * no separator. For example, level "L", publish date "D1" and effective date "D2" give "L
         * | D1 发布 | D2 实施". Without the effective date the same row gives "L | D1 发布 | ".
         */
        private fun buildSummary(regulationDetail: LawRegulationInfo): String {
            val infoSb = StringBuffer()
            regulationDetail.effectiveLevelName?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }

            regulationDetail.publishDepartment?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }

            }

            regulationDetail.announcementNumber?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" | ")
                }
            }

            regulationDetail.publishDate?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" 发布").append(" | ")
                }
            }

            regulationDetail.effectiveDate?.let {
                if (!TextUtils.isEmpty(it)) {
                    infoSb.append(it).append(" 实施")
                }
            }
            return infoSb.toString()
        }

        private fun openRegulation(
            info: LawRegulationInfo,
            activity: RelatedRegulationsActivity,
            view: View
        ) {
            // A regulation without an id opens nothing, so tapping its row does nothing.
            val regulationId = info.id
            if (regulationId != null) {
                NativeRouter.openRegulationDetailPage(activity, regulationId)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_regulaiton_list, parent, false)
            return RegulationViewHolder(v)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RegulationViewHolder) {
                // The !! relies on getItemCount returning zero while regulations is null, so this
                // only runs once the list is set.
                val item = regulations!![position]
                // The hit-count layout and hit text are hidden on every bind, so recycled holders
                // cannot show them either.
                holder.hitCountLayout.visibility = View.GONE
                holder.txtTitle.text = item.title
                holder.info.text = buildSummary(item)
                holder.hit.visibility = View.GONE
                // Status icon by effectiveness type; unknown types fall back to "valid"
                when (item.effectiveStatusType) {
                    // Every branch, including the fallback, sets an icon. Because of this, a
                    // recycled holder never keeps the previous row's status icon.
                    1 -> {
                        holder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_valid)
                    }
                    2 -> {
                        holder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_part_invalid)
                    }
                    3 -> {
                        holder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_invalid)
                    }
                    4 -> {
                        holder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_not_vaild)
                    }
                    5 -> {
                        holder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_modify)
                    }
                    else -> {
                        holder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_valid)
                    }
                }
                // The lambda captures this position's item, and rebinding replaces the listener,
                // so a tap opens the row currently shown.
                holder.itemView.setOnClickListener { view ->
                    openRegulation(item, this@RelatedRegulationsActivity, view)
                }
            }
        }

        /**
         * The item_regulaiton_list layout must contain these ids with these view types. Otherwise
         * the casts throw when onCreateViewHolder builds the holder.
         */
        inner class RegulationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            var statusIcon: ImageView = itemView.findViewById<View>(R.id.img_effectiveStatus) as ImageView
            var txtTitle: TextView = itemView.findViewById<View>(R.id.txt_regulation_title) as TextView
            var info: TextView =itemView.findViewById<View>(R.id.txt_regulation_info) as TextView
            var hit: TextView = itemView.findViewById<View>(R.id.txt_regulation_hit) as TextView
            var hitCountLayout: LinearLayout = itemView.findViewById(R.id.ly_hitcount)
        }
    }
}
