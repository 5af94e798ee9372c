/*
 * Styles TextViews. applyTextStyle sets a text appearance, then overrides colour, size and
 * boldness. setBoldText only sets the paint's fake-bold flag, which works without a bold typeface.
 * The TextStyler object offers three names for setBoldText.
 */
package extension

import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.pelrivel.readlaw.R

fun TextView.setBoldText() {
    paint.isFakeBoldText = true
}

/**
 * The order matters: the appearance may set colour and size, so the explicit calls after it win.
 * Null arguments fall back to defaults: text_style_15, default_title_color, 15 sp and no fake
 * bold.
 */
fun TextView.applyTextStyle(
    style: TextViewStyle? = TextViewStyle.TEXT_STYLE_OTHER,
    colorResId: Int? = null,
    textSize: Float? = null,
    fakeBold: Boolean? = false
) {
    // 设置文本样式
    when (style) {
        // The title and else branches apply the same style; only content differs. Below API 23,
        // the older overload needs a Context.
        TextViewStyle.TEXT_STYLE_TITLE -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.text_style_15)
            } else {
                setTextAppearance(context, R.style.text_style_15)
            }
        }

        TextViewStyle.TEXT_STYLE_CONTENT -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.text_content_style_15)
            } else {
                setTextAppearance(context, R.style.text_content_style_15)
            }
        }

        else -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.text_style_15)
            } else {
                setTextAppearance(context, R.style.text_style_15)
            }
        }
    }

    // 设置默认颜色为 color -> default_title_color
    setTextColor(ContextCompat.getColor(context, colorResId ?: R.color.default_title_color))

    // 设置默认字号为 15sp
    this.textSize = textSize ?: 15f

    // 处理 fakeBold 参数，默认为 false
    paint.isFakeBoldText = fakeBold ?: false
}

/** Bold text for callers that reach it through an object. */
object TextStyler {
    @JvmStatic
    fun applyStyle(textView: TextView) = textView.setBoldText()

    @JvmStatic
    fun style(textView: TextView) = textView.setBoldText()

    @JvmStatic
    fun bold(textView: TextView) = textView.setBoldText()
}
