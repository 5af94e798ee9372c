package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBusinessLabelsBinding
import com.quavoria.lawyer.apply.LineOfBusinessSelectActivity
import com.quavoria.network.data.SelectedBusinessLabels
import com.quavoria.network.data.UnSelectedBusinessLabels

/**
 * The business scopes a lawyer can still pick, by category: a tap on a category shows or hides its
 * scopes, a tap on a scope adds it to the activity's selection.
 */
class LabelSelectAdapter(private val activity: LineOfBusinessSelectActivity) :
    RecyclerView.Adapter<LabelSelectAdapter.LabelHolder>() {

    private val categories = ArrayList<UnSelectedBusinessLabels>()
    /** Rows on screen: a category, or a scope of an open category. */
    private val rows = ArrayList<Any>()

    fun updateData(list: List<UnSelectedBusinessLabels>) {
        categories.clear()
        categories.addAll(list)
        buildRows()
    }

    private fun buildRows() {
        rows.clear()
        for (category in categories) {
            rows.add(category)
            if (category.selected) rows.addAll(category.businessLabels.orEmpty())
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LabelHolder(ItemBusinessLabelsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        when (val row = rows[position]) {
            is UnSelectedBusinessLabels -> {
                holder.binding.txtLabel.text = row.businessLabelCategoryName
                holder.itemView.setOnClickListener {
                    row.selected = !row.selected
                    buildRows()
                }
            }
            is SelectedBusinessLabels -> {
                holder.binding.txtLabel.text = row.businessLabelName
                holder.itemView.setOnClickListener { activity.addLabel(row) }
            }
        }
    }

    override fun getItemCount() = rows.size

    class LabelHolder(val binding: ItemBusinessLabelsBinding) : RecyclerView.ViewHolder(binding.root)
}
