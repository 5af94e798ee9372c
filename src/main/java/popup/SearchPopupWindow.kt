package popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding.PopViewBinding

/**
 * The search type menu (lawyer, regulation, case, question, article) under the search box; a tap
 * on a type goes to [listener] with the tapped view.
 */
class SearchPopupWindow @JvmOverloads constructor(
    context: Context, listener: View.OnClickListener,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : PopupWindow(width, height) {
    init {
        val binding = PopViewBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        for (type in listOf(binding.card, binding.regulation, binding.anli, binding.question, binding.read)) {
            type.setOnClickListener(listener)
        }
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }
}
