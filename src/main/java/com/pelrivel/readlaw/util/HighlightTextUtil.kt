/*
 * Returns a SpannableStringBuilder copy of a text in which each found occurrence of one or several
 * search strings gets a ForegroundColorSpan in a color resource, R.color.main_blue when the color
 * is null. Both methods quote the search string, so characters such as '.' or '(' match literally,
 * then walk a Matcher over the builder and add one span per match. Matches do not overlap:
 * searching "aa" in "aaa" colors only positions 0 to 2.
 */
package com.pelrivel.readlaw.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.pelrivel.readlaw.R

import java.util.regex.Pattern

/*
   * 通过这个方法可以将SpannableString的内容传入
   *
   * content  字段的内容比如 ：这是一份合同清单
　 * segment  需要突出的字符比如：合同
　 * color 颜色
　 * */
object HighlightTextUtil {
    /**
     * Empty or null content gives null, and a null array gives an uncolored copy. Segments are
     * handled in turn on the same builder, so spans from different segments can cover the same
     * characters.
     */
    fun highlightAll(
        context: Context,
        content: String?,
        segments: Array<out String?>?,
        color: Int? = R.color.main_blue,
    ): SpannableStringBuilder? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (segments == null) {
            return SpannableStringBuilder(content)
        }
        val style = SpannableStringBuilder(content)
        for (segment in segments) {
            // Skips null or empty entries, which would otherwise match at every position.
            if (segment.isNullOrEmpty()) continue
            val segmentPattern = Pattern.compile(Pattern.quote(segment))
            val segmentMatcher = segmentPattern.matcher(style)
            while (segmentMatcher.find()) {
                val start = segmentMatcher.start()
                val end = segmentMatcher.end()
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, color ?: R.color.main_blue)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
        return style
    }

    /**
     * Single-segment form of highlightAll: empty content gives null, and a null or empty segment
     * gives an uncolored copy.
     */
    fun highlight(
        context: Context,
        content: String,
        segment: String?,
        color: Int? = R.color.main_blue,
    ): SpannableStringBuilder? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (segment.isNullOrEmpty()) {
            return SpannableStringBuilder(content)
        }
        val style = SpannableStringBuilder(content)
        val segmentPattern = Pattern.compile(Pattern.quote(segment))
        val segmentMatcher = segmentPattern.matcher(style)
        while (segmentMatcher.find()) {
            val start = segmentMatcher.start()
            val end = segmentMatcher.end()
            style.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color ?: R.color.main_blue)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return style
    }
}
