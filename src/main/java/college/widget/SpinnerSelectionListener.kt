/*
 * Keeps a form component's inputValue in step with its spinner. A chosen option is stored as is.
 * Choosing the tip entry stores "" and drops that entry from the front of the shared items list,
 * and no selection stores null. Either way the spinner is made visible.
 */
package college.widget

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.pelrivel.readlaw.R
import com.quavoria.network.data.FormComponentInfo

class SpinnerSelectionListener(
    private val spinner: Spinner,
    private val info: FormComponentInfo,
    private val items: ArrayList<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = spinner.adapter.getItem(position).toString()
        // Matches both the default tip string and the component's own tip.
        if (item == spinner.context.getString(R.string.form_select_tip) || item == info.tip) {
            if (items.isNotEmpty() && (items[0] == spinner.context.getString(R.string.form_select_tip) || items[0] == info.tip)) {
                items.removeAt(0)
            }
            info.inputValue = ""
        } else {
            info.inputValue = item
        }
        parent.visibility = View.VISIBLE
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        info.inputValue = null
        parent.visibility = View.VISIBLE
    }
}
