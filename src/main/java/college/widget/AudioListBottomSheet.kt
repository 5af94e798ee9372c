/*
 * A single shared bottom-sheet helper lists audio items in a CourseListAdapter dialog, lets the
 * user flip the order and reports the chosen item through AudioSelectionListener. show must run
 * first: it stores the list and listener, builds a dialog sized 400dp by 400dp and attaches the
 * inflated RecyclerView to the lazily created AudioAdapter. showDialog then redraws the rows and
 * displays the dialog. The adapter reads the outer audioList directly, so rows change only when
 * that reference changes and notifyDataSetChanged runs. Selection is kept in each item's
 * isSelected flag, and every flag is cleared before one item is marked.
 */
package college.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.aliyun.utils.TimeFormatUtils
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.AudioItemResponse
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import extension.formatOneDecimal
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class AudioListBottomSheet {


    /**
     * Rebuilt on every show call and null before the first one, so showDialog and dismiss do
     * nothing until show has run.
     */
    var dialog: CourseListAdapter? = null

    private var audioList: List<AudioItemResponse>? = null

    private var listener: AudioSelectionListener? = null

    /**
     * One adapter serves every show call on the shared instance, and each newly inflated
     * RecyclerView is attached to it.
     */
    private val adapter by lazy { AudioAdapter() }

    // 默认升序
    private var sortAscending = true

    interface AudioSelectionListener {
        fun onAudioChosen(audioItem: AudioItemResponse)

        fun onSortChanged()
    }

    companion object {
        /**
         * SYNCHRONIZED lets only one thread create the instance; its list, listener and sort flag
         * then persist between uses.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioListBottomSheet() }
    }

    fun show(
        context: Context, audioList: List<AudioItemResponse>, listener: AudioSelectionListener
    ) {
        this@AudioListBottomSheet.listener = listener
        this@AudioListBottomSheet.audioList = audioList

        dialog = CourseListAdapter(
            context,
            DensityUtil.dip2px(context, 400f),
            DensityUtil.dip2px(context, 400f)
        )

        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.dialog_bottom_audio_list, null)

        val txtCancel = view.findViewById<TextView>(R.id.txtCancel)

        val txtSort = view.findViewById<TextView>(R.id.txtSort)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The update takes no data from its caller; it just redraws from audioList, which was set
        // above.
        adapter.updateData()

        txtCancel.setOnClickListener(this::onCancelClick)
        txtSort.setOnClickListener {
            onSortClick(txtSort, it)
        }

        dialog?.setContentView(view)
    }

    fun showDialog() {
        //更新数据
        adapter.updateData()
        dialog?.show()
    }


    private fun onCancelClick(unused: View) {
        dialog?.dismiss()
    }

    /**
     * 切换排序方式
     *
     * 1. 更换icon，更换文字
     * 1. 通知listener
     * 1. 刷新列表
     */
    private fun onSortClick(txtSort: TextView, unused: View) {
        // Each click flips the flag: from ascending, the label becomes "倒序" with the descending
        // icon; from descending, it becomes "正序" with the ascending icon.
        if (sortAscending) {
            txtSort.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.icon_audio_sort_desc, 0
            )
            txtSort.text = "倒序"
            sortAscending = false
        } else {
            txtSort.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.icon_audio_sort_asc, 0
            )
            txtSort.text = "正序"
            sortAscending = true
        }
        listener?.onSortChanged()
        // The list is reversed, not sorted, so [A, B, C] becomes [C, B, A] and a second click
        // restores [A, B, C]. The listener is told before this reversal happens.
        audioList = audioList?.reversed()
        adapter.updateData()
    }


    inner class AudioAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The list argument is not read; every call redraws all rows from audioList.
         */
        fun updateData(list: List<AudioItemResponse>? = null) {
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return audioList?.size ?: 0
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = audioList?.get(position)

            item?.let {
                if (holder is AudioViewHolder) {
                    holder.titleView.text = it.courseName
                    holder.durationView.text = TimeFormatUtils.formatDuration(
                        TimeUnit
                            .SECONDS
                            .toMillis(it.durationSecond?.toLong() ?: 0L)
                    )
                    // This text is always replaced by one of the branches below.
                    holder.hotView.text = it.students?.toString()
                    // A null count counts as 0. For example, 9999 shows "热度9999", exactly 10000
                    // shows "热度1.0万", and 12345 passes 1.2345 to formatOneDecimal.
                    if ((it.students ?: 0) < 10000) {
                        holder.hotView.text = "热度${it.students ?: 0}"
                    } else {
                        if ((it.students ?: 0) == 10000) {
                            holder.hotView.text = "热度1.0万"
                        } else {
                            val s = (it.students?.toDouble() ?: 0.0) / 10000
                            holder.hotView.text = "热度${formatOneDecimal(s)}万"
                        }
                    }
                    // A trial item shows "试听" even if it is also free; if neither holds, the label
                    // is hidden.
                    if (it.priceType == 1 || it.trial == true) {
                        holder.typeView.visibility = View.VISIBLE
                        holder.typeView.text = "免费"
                        if (it.trial == true) {
                            holder.typeView.text = "试听"
                        }
                    } else {
                        holder.typeView.visibility = View.GONE
                    }

                    // Row views are reused, so both branches must set the icon; otherwise a
                    // recycled row keeps the last item's highlight.
                    if (item.isSelected) {
                        //高亮显示
                        holder.playView.setImageResource(R.drawable.icon_audio_play_small_select)
                    } else {
                        holder.playView.setImageResource(R.drawable.icon_audio_play_small)
                    }

                    // The listener is set again on each bind so that it holds the item now shown
                    // in this row.
                    holder.itemView.setOnClickListener { view ->
                        //点击item
                        onItemClick(item, view)
                    }
                }
            }
        }

        private fun onItemClick(item: AudioItemResponse, unused: View) {
            // Only an explicit false blocks the choice; a null havePayed goes on to selection.
            if (item.havePayed == false) {
                FixedToastUtils.show(App.getContext(), "请先购买课程")
            } else {
                clearSelection()
                item.isSelected = true
                listener?.onAudioChosen(item)
                dialog?.dismiss()
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_audio_list,
                parent, false
            )

            return AudioViewHolder(view)
        }

        inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView: TextView = itemView.findViewById(R.id.txtAudioTitle)
            var durationView: TextView = itemView.findViewById(R.id.txtDuration)
            var hotView: TextView = itemView.findViewById(R.id.txtHot)
            var typeView: TextView = itemView.findViewById(R.id.txtAudioType)
            var playView: ImageView = itemView.findViewById(R.id.imgItemPlay)

        }
    }

    private fun clearSelection() {
        audioList?.forEach {
            it.isSelected = false
        }
    }

    fun selectItem(position: Int) {
        clearSelection()
        // No redraw is made here, so the highlight shows on the next updateData, for example in
        // showDialog. An index out of range makes get throw.
        audioList?.get(position)?.isSelected = true
    }

}
