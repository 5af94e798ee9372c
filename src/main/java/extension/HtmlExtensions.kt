/*
 * Turns HTML markup into a Spanned for TextViews. It uses the API 24+ overload in legacy mode, or
 * the older one-argument call below that. The helpers here build coloured font snippets on top of
 * it.
 */
package extension

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(this)

@JvmName("fromHtmlSource")
fun fromHtml(source: String): Spanned = source.fromHtml()

/**
 * The receiver goes inside the font tag as the minute count, with a space on each side.
 */
fun String.toStudyMinutesHtml(): Spanned = "累计学习<font color='#4187F2'> $this </font>分钟".fromHtml()

fun String.appendColoredFont(content: String, color: String): Spanned = "$this<font color=$color>$content</font>".fromHtml()

/**
 * The nested <small> tags shrink the appended text by two steps.
 */
fun String.appendSmallColoredText(smallText: String, color: String): Spanned = "$this<font color=$color><small><small> $smallText<small><small></font>".fromHtml()

/** [text] followed by [unit] in small type and [color], e.g. a count and "年". */
fun unitText(text: String, unit: String, color: String): Spanned = text.appendSmallColoredText(unit, color)
