/*
 * Converts between strings and Date values. It parses local "yyyy-MM-dd HH:mm[:ss]" text and UTC
 * timestamps, formats dates in fixed patterns, and labels recent dates with a relative time. The
 * extension functions hold the logic. The @JvmName-renamed top-level functions wrap them with null
 * handling, and the DateUtils2 object forwards to those for Java callers. Each call builds a new
 * SimpleDateFormat, so no formatter instance is shared.
 */
package extension

import android.annotation.SuppressLint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Throws ParseException when the start of the text doesn't match, and uses the device's default
 * time zone. For example, "yyyy-MM-dd HH:mm" text fails with second = true but parses with false.
 */
@SuppressLint("SimpleDateFormat")
fun String.parseDate(second: Boolean = true): Date {
    val format = if (second) {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    } else {
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }
    return format.parse(this)
}


fun Date.formatSmartDate(): String {
    val curDate = Date(System.currentTimeMillis()) //获取当前时间
    val calendar = Calendar.getInstance()
    calendar.time = curDate

    Calendar.getInstance().time = this
    // Dates a day or more away come back as the date alone, with no time.
    return formatRelativeTime(this, "yyyy-MM-dd")
}

fun Date.formatDate(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(this)
}

@SuppressLint("SimpleDateFormat")
fun formatRelativeTime(date: Date?, format: String?): String {
    if (date == null) {
        return ""
    }

    // abs makes future dates count like past ones, so a date 90000 ms ahead gives 1 minute,
    // "1分钟前".
    val millis = Math.abs(System.currentTimeMillis() - date.time)

    return when {
        millis < 60000L -> {
            val second = millis / 1000
            "刚刚"
        }
        // The division floors, so 179999 ms gives 2 minutes. Each range stops one below the next
        // bound, so every value falls into exactly one branch.
        millis in 60000L..(3600000L - 1) -> {
            val minute = millis / 60000L
            "${minute}分钟前"
        }
        // From 86400000 ms on, the date is printed with [format]; SimpleDateFormat throws
        // NullPointerException for a null format.
        millis in 3600000L..(86400000L - 1) -> {
            val hour = millis / 3600000L
            "${hour}小时前"
        }
        else -> SimpleDateFormat(format).format(date).toString()
    }
}


@SuppressLint("SimpleDateFormat")
fun String.parseUtcTime(): Date? {
    // Only timestamps with milliseconds and a literal trailing Z match. The quoted Z is read as
    // plain text, not as an offset, so the zone has to be set to UTC here.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    sdf.timeZone = TimeZone.getTimeZone("UTC")

    return try {
        sdf.parse(this)
    } catch (e: Exception) {
        null
    }
}

/** [text] as a date ("yyyy-MM-dd HH:mm:ss", or without seconds); null when it does not match. */
@JvmName("parseDateOrNull")
fun parseDate(text: String, second: Boolean = true): Date? = try {
    text.parseDate(second)
} catch (e: ParseException) {
    null
}

/** [date] in [pattern]; "" for no date. */
@SuppressLint("SimpleDateFormat")
@JvmName("formatDateOrEmpty")
fun formatDate(date: Date?, pattern: String = "yyyy-MM-dd"): String =
    date?.let { SimpleDateFormat(pattern).format(it) } ?: ""

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern).format(this)

/** The date functions for callers that reach them through an object. */
object DateUtils2 {
    // The default second = true together with @JvmOverloads also gives Java a one-argument
    // parseDate.
    @JvmStatic
    @JvmOverloads
    fun parseDate(text: String, second: Boolean = true): Date? = extension.parseDate(text, second)

    @JvmStatic
    fun parse(text: String, second: Boolean): Date? = extension.parseDate(text, second)

    /** "yyyy-MM-dd", or [pattern]. */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: Date?, pattern: String = "yyyy-MM-dd"): String = extension.formatDate(date, pattern)

    /** "刚刚", "n分钟前", "n小时前" within a day, else "yyyy-MM-dd"; or [date] in [pattern]. */
    @JvmStatic
    fun format(date: Date): String = date.formatSmartDate()

    // An unknown pattern letter makes SimpleDateFormat throw IllegalArgumentException.
    @JvmStatic
    fun format(date: Date, pattern: String): String = date.formatDate(pattern)

    @JvmStatic
    fun formatDateTime(date: Date): String = date.formatDate("yyyy-MM-dd HH:mm")
}
