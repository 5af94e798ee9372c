/*
 * Shows a paged, endless-scrolling list of regulations related to the one whose id arrives in the
 * launching intent. Each page is a RestClient request. Page 1 replaces the adapter's list, later
 * pages append to it, and an empty page marks the end. Scrolling to the bottom calls onLoadMore,
 * which advances the page counter, requests that page and shows the loading state. A failure rolls
 * the counter back so the next scroll retries the same page. The inner adapter draws each
 * regulation with a status icon and a subtitle, and a tap opens that regulation's detail page.
 */
package com.quavoria.hanukkah.regulation.detail.related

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
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.LawRegulationInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as addOnLoadMoreListener

class RegulationRelatedLawRegulationsActivity : BaseActivity(), OnLoadMoreListener {
    var regulationId: String? = null
    /**
     * Holds the last page requested, counting from 1. onLoadMore raises it before each request,
     * and the error path lowers it again.
     */
    var pageNo = 1

    var adapter: RelatedLawsAdapter? = null

    private lateinit var binding: RecyleViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "其他用户还会看的法规"
        // If the extra is missing, this stays null and loadPage sends an empty string as the id.
        regulationId = intent.getStringExtra(EXTRA_KEY_REGULATIONID)
        initRecyclerView()
        // This call must come after initRecyclerView. Results go through adapter?., so with no
        // adapter yet they would be dropped silently.
        loadPage(pageNo)
    }

    private fun loadPage(pageNo: Int) {
        RestClient.get()
            .regulationRelatedLawRegulations(regulationId ?: "", pageNo)
            .subscribe({ lawList ->
                if (lawList.isNotEmpty()) {
                    // Here pageNo is the parameter captured when the request was made, not the
                    // field.
                    if (pageNo == 1) {
                        adapter?.replaceItems(lawList)
                    } else {
                        adapter?.appendItems(lawList)
                    }
                }
                adapter?.setLoadingMore(false)
                // An empty page leaves the list alone and only sets reachEnd. For example, if page
                // 3 comes back empty, pages 1 and 2 stay on screen.
                if (lawList.isEmpty()) {
                    adapter?.reachEnd = true
                }
            }, {
                adapter?.setLoadingMore(false)
                // This undoes the increment from onLoadMore. If the field went from 2 to 3 and
                // page 3 fails, it is set back to 2, so the next scroll asks for page 3 again.
                this@RegulationRelatedLawRegulationsActivity.pageNo = pageNo - 1
                showLoadError(it)
            })
    }

    fun initRecyclerView() {
        binding.layoutRecyleviewView.swipeRefresh.isEnabled = false
        adapter = RelatedLawsAdapter()
        val manager = LinearLayoutManager(this)
        binding.layoutRecyleviewView.recyclerView.layoutManager = manager
        binding.layoutRecyleviewView.recyclerView.adapter = adapter
        binding.layoutRecyleviewView.recyclerView.addOnLoadMoreListener(this)
    }

    private fun showLoadError(e: Throwable) {
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, e.msg)
        }
    }

    override fun onLoadMore() {
        // The pre-increment updates the field first and passes the new value, so the first scroll
        // after page 1 requests page 2.
        loadPage(++pageNo)
        adapter?.setLoadingMore(true)
    }

    inner class RelatedLawsAdapter : BaseRecyclerAdapter<LawRegulationInfo>() {
        /**
         * Rows inside the list use view type 0. Positions at or past list.size use the base
         * class's view type instead.
         */
        private var itemViewType = 0

        override fun getItemViewType(position: Int): Int {
            return if (position < list.size) itemViewType else super.getItemViewType(position)
        }

        fun appendItems(items: List<LawRegulationInfo>?) {
            items?.let {
                list.addAll(it)
                bottomType = BottomType.BOTTOM_NONE
                notifyDataSetChanged()
            }
        }

        fun replaceItems(items: List<LawRegulationInfo>?) {
            bottomType = BottomType.BOTTOM_NONE
            list.clear()
            // The list must be non-null here, or the !! throws. loadPage only calls this with a
            // non-empty list.
            list.addAll(items!!)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RelatedLawViewHolder) {
                val law = list[position]
                // The hit-count views are hidden on every row, including recycled ones.
                holder.ll_hitCount.visibility = View.GONE
                holder.txtTitle.text = law.title
                holder.infoView.text = buildSubtitle(law)
                holder.hitView.visibility = View.GONE
                // Status codes 1 to 5 each pick their own icon. Any other value shows the same
                // icon as code 1.
                when (law.effectiveStatusType) {
                    1 -> holder.img_effectiveStatus.setImageResource(R.drawable.icon_effectivestatus_valid)
                    2 -> holder.img_effectiveStatus.setImageResource(R.drawable.icon_effectivestatus_part_invalid)
                    3 ->
                        holder.img_effectiveStatus.setImageResource(R.drawable.icon_effectivestatus_invalid)
                    4 ->
                        holder.img_effectiveStatus.setImageResource(R.drawable.icon_effectivestatus_not_vaild)
                    5 ->
                        holder.img_effectiveStatus.setImageResource(R.drawable.icon_effectivestatus_modify)
                    else -> holder.img_effectiveStatus.setImageResource(R.drawable.icon_effectivestatus_valid)
                }
                holder.itemView.setOnClickListener { v -> onItemClick(this@RegulationRelatedLawRegulationsActivity, law, v) }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder
            // Only the row view type inflates the regulation layout. Every other type is created
            // by the base adapter.
            if (viewType == itemViewType) {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_regulaiton_list, parent, false)
                holder = RelatedLawViewHolder(v)
            } else
                holder = super.onCreateViewHolder(parent, viewType)
            return holder
        }

        private fun onItemClick(activity: RegulationRelatedLawRegulationsActivity, item: LawRegulationInfo, view: View) {
            NativeRouter.openRegulationDetailPage(activity,item.id)
        }

        /**
         * Joins whichever of five fields are non-empty, using " | " as the separator. The publish
         * date is followed by " 发布" and the effective date by " 实施". For example, if only the
         * level "L" and the effective date "E" are set, the result is "L | E 实施".
         */
        private fun buildSubtitle(law: LawRegulationInfo): String {
            val buffer = StringBuffer()
            if (!TextUtils.isEmpty(law.effectiveLevelName)) {
                buffer.append(law.effectiveLevelName)
                buffer.append(" | ")
            }
            if (!TextUtils.isEmpty(law.publishDepartment)) {
                buffer.append(law.publishDepartment)
                buffer.append(" | ")
            }
            if (!TextUtils.isEmpty(law.announcementNumber)) {
                buffer.append(law.announcementNumber)
                buffer.append(" | ")
            }
            if (!TextUtils.isEmpty(law.publishDate)) {
                buffer.append(law.publishDate)
                buffer.append(" 发布")
                buffer.append(" | ")
            }
            if (!TextUtils.isEmpty(law.effectiveDate)) {
                buffer.append(law.effectiveDate)
                buffer.append(" 实施")
            }
            return buffer.toString()
        }

        inner class RelatedLawViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each cast throws if the item layout lacks that id or holds a view of another type.
             */
            var img_effectiveStatus = itemView.findViewById<View>(R.id.img_effectiveStatus) as ImageView
            var txtTitle = itemView.findViewById<View>(R.id.txt_regulation_title) as TextView
            var infoView = itemView.findViewById<View>(R.id.txt_regulation_info) as TextView
            var hitView = itemView.findViewById<View>(R.id.txt_regulation_hit) as TextView
            var ll_hitCount = itemView.findViewById<View>(R.id.ly_hitcount) as LinearLayout
        }
    }

    companion object {
        /**
         * The launching intent must carry the regulation id under this key.
         */
        private val EXTRA_KEY_REGULATIONID = "regulationId"
    }

}
