/*
 * Shows a two-tab leaderboard of rank entries. loadRanks fetches an answer list and an accept list
 * in one request, keeps both in the activity, and writes the response month into each tab title.
 * The tab listener and the load callback both pick which list to show from SELECT_ITEM, and they
 * push it into the single RankAdapter. The adapter also reads SELECT_ITEM while binding, to choose
 * the count label. onCreate has to build the adapter and the listener before the request starts,
 * because a result that arrives while adapter is null is dropped.
 */
package com.quavoria.victory.knowledge.advice

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderRankBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.AdviceOrderRanksInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.AdviceOrderRanksResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils

class AdviceOrderRankActivity : BaseActivity() {

    /**
     * Both lists are kept after the load, so switching tabs only swaps the adapter data and never
     * makes a new request. They stay null until the response arrives.
     */
    var answerRanks: List<AdviceOrderRanksInfo>? = null
    var acceptRanks: List<AdviceOrderRanksInfo>? = null
    /**
     * 0 means the answer tab and 1 the accept tab. onBindViewHolder reads it too, so it must be
     * set before the adapter is refreshed.
     */
    var SELECT_ITEM = 0

    /**
     * Created in initRecyclerView. The load callback and the tab listener use ?. on it, so any
     * update made before it exists is skipped.
     */
    var adapter: RankAdapter? = null

    private lateinit var binding: OrderRankBinding

    /**
     * The Subscription returned here is not stored. On failure the list keeps whatever it already
     * showed.
     */
    private fun loadRanks() {
        RestClient.get().adviceOrderRanks()
                .subscribe({ response: AdviceOrderRanksResponse ->
                    answerRanks = response.answerRanks
                    acceptRanks = response.acceptRanks
                    // getTabAt returns null when the layout has fewer tabs than asked for, so each
                    // title is set only if its tab exists.
                    val tabName1 = binding.tabLayout.getTabAt(0)
                    if (tabName1 != null) {
                        tabName1.text = String.format(resources.getString(R.string.answerRank), response.month)
                    }
                    val tabName2 = binding.tabLayout.getTabAt(1)
                    if (tabName2 != null) {
                        tabName2.text = String.format(resources.getString(R.string.acceptRank), response.month)
                    }
                    // After loading, the list shows the ranking of the currently selected tab.
                    adapter?.updateItems(if (SELECT_ITEM == 0) answerRanks else acceptRanks)
                }, { failure ->
                    showRankError(failure)
                })
    }

    /**
     * Only QuavoRiaThrowable failures show a toast. Any other failure leaves the list empty with no
     * message.
     */
    private fun showRankError(failure: Throwable) {
        when (failure) {
            is QuavoRiaThrowable -> {
                val app = App.instance
                FixedToastUtils.show(app, failure.msg)
            }
        }
    }

    private fun setTabLine() {
        CommonUtils.setTabLine(binding.tabLayout, 40f, 40f)
    }


    fun initRecyclerView() {
        // Posting defers setTabLine until the view's message queue runs it, after the tab layout
        // is attached, instead of running it inside onCreate.
        binding.tabLayout.post { setTabLine() }
        adapter = RankAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * binding must be inflated before any view access. initRecyclerView and setListener run before
     * loadRanks, so the adapter and SELECT_ITEM are ready when the response comes back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "请教-高人榜"
        initRecyclerView()
        setListener()
        loadRanks()
    }

    fun setListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // A null tab or any position other than 0 selects the accept list. SELECT_ITEM is
            // updated before updateItems so that the rebound rows read the new label.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    SELECT_ITEM = 0
                    adapter?.updateItems(answerRanks)
                } else {
                    SELECT_ITEM = 1
                    adapter?.updateItems(acceptRanks)
                }
            }
        })
    }

    inner class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter keeps its own list, which updateItems refills, rather than holding the
         * activity's list.
         */
        private var items = ArrayList<AdviceOrderRanksInfo>()

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Null or empty data leaves the list empty. notifyDataSetChanged rebinds every row, which
         * is also needed because the count label depends on SELECT_ITEM.
         */
        fun updateItems(data: List<AdviceOrderRanksInfo>?) {
            items.clear()
            if (!data.isNullOrEmpty()) {
                items.addAll(data)
            }
            notifyDataSetChanged()
        }

        /**
         * Rows 0 to 2 show medal images, with a 40dp avatar for the first and 30dp for the next
         * two. Every later row shows its rank as text with a 25dp avatar. Each branch sets
         * padding, visibility and size again, because recycled holders keep what the previous row
         * set. The padding values are raw pixels, not dp.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val info = items[position]
            if (holder is RankViewHolder) {
                val params: ViewGroup.LayoutParams = holder.avatarView.layoutParams
                when (position) {
                    0 -> {
                        holder.itemLayout.setPadding(0, 30, 0, 30)
                        holder.medalText.text = ""
                        holder.medalText.visibility = View.GONE
                        holder.medalImage.visibility = View.VISIBLE
                        holder.medalImage.setImageResource(R.drawable.icon_rank_1)
                        params.width = DensityUtil.dip2px(this@AdviceOrderRankActivity, 40f)
                        params.height = DensityUtil.dip2px(this@AdviceOrderRankActivity, 40f)
                    }
                    1 -> {
                        holder.itemLayout.setPadding(0, 15, 0, 15)
                        holder.medalText.text = ""
                        holder.medalText.visibility = View.GONE
                        holder.medalImage.visibility = View.VISIBLE
                        holder.medalImage.setImageResource(R.drawable.icon_rank_2)
                        params.width = DensityUtil.dip2px(this@AdviceOrderRankActivity, 30f)
                        params.height = DensityUtil.dip2px(this@AdviceOrderRankActivity, 30f)
                    }
                    2 -> {
                        holder.itemLayout.setPadding(0, 15, 0, 15)
                        holder.medalText.text = ""
                        holder.medalText.visibility = View.GONE
                        holder.medalImage.visibility = View.VISIBLE
                        holder.medalImage.setImageResource(R.drawable.icon_rank_3)
                        params.width = DensityUtil.dip2px(this@AdviceOrderRankActivity, 30f)
                        params.height = DensityUtil.dip2px(this@AdviceOrderRankActivity, 30f)
                    }
                    else -> {
                        holder.itemLayout.setPadding(0, 0, 0, 0)
                        holder.medalText.visibility = View.VISIBLE
                        holder.medalImage.visibility = View.GONE
                        params.width = DensityUtil.dip2px(this@AdviceOrderRankActivity, 25f)
                        params.height = DensityUtil.dip2px(this@AdviceOrderRankActivity, 25f)
                        holder.medalText.setTextColor(ContextCompat.getColor(this@AdviceOrderRankActivity, R.color.text_primary))
                        // Ranks are 1-based, so position 3 shows "4".
                        holder.medalText.text = "${position + 1}"
                    }
                }
                // The modified params are assigned back so the new avatar size is applied to the
                // view.
                holder.avatarView.layoutParams = params
                // If the avatar URL fails to load, the default profile drawable is shown instead.
                Glide.with(this@AdviceOrderRankActivity)
                        .load(info.avatarUrl)
                        .error(R.drawable.default_profile_avatar)
                        .into(holder.avatarView)
                holder.name.text = info.name
                // The output is two font spans: a label chosen by SELECT_ITEM, followed by
                // info.value in a second color. Html.fromHtml turns them into styled text.
                val count = String.format("<font color=\"#808080\">%s</font><font color=\"#30c08c\">%s</font>",
                        if (SELECT_ITEM == 0) "已答题  " else "已采纳  ", info.value)
                holder.countView.text = Html.fromHtml(count)
                holder.itemView.setOnClickListener {
                    openUserIdentity(this@AdviceOrderRankActivity, info)
                }
            }
        }

        /**
         * The view is inflated with parent so its layout params resolve, and attachToRoot is false
         * because RecyclerView adds the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_rank, parent, false)
            return RankViewHolder(view)
        }

        private fun openUserIdentity(activity: AdviceOrderRankActivity, info: AdviceOrderRanksInfo) {
            CommonUtils.identityByUserId(activity, info.userId)
        }

        /**
         * Each row view is looked up once per holder and reused on every bind.
         */
        inner class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var medalText: TextView = itemView.findViewById(R.id.medal)
            var avatarView: ImageView = itemView.findViewById(R.id.avatar)
            var name: TextView = itemView.findViewById(R.id.name)
            var countView: TextView = itemView.findViewById(R.id.count)
            var medalImage: ImageView = itemView.findViewById(R.id.img_medal)
            var itemLayout: LinearLayout = itemView.findViewById(R.id.itemLy)
        }
    }

}
