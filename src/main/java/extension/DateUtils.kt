/*
 * Converts between epoch milliseconds, Date objects and date strings for display. It formats with
 * fixed patterns in the device's default time zone and parses ISO strings as UTC with ISO_FORMAT.
 * It also breaks durations into days, hours, minutes and seconds with Chinese unit suffixes and
 * gives relative "ago" labels. Every method builds a new SimpleDateFormat per call, so no
 * formatter instance is shared between calls. The ISO helpers parse in UTC and then format in the
 * default zone, so their output moves by the device's offset. formatIsoDefault and
 * formatIsoWithPattern both go through formatWithPattern.
 */
package extension

import android.annotation.SuppressLint
import android.content.Context
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {

    /**
     * These are the style codes for formatByStyle; STYLE_INVALID and any other unmatched value
     * fall through to the "yy-MM-dd HH:mm" pattern.
     */
    const val STYLE_INVALID = -1
    const val STYLE_FULL = 1
    const val STYLE_MONTH_DAY = 2
    const val STYLE_SHORT = 3

    /**
     * 'T' and 'Z' are quoted literals, so the trailing Z is matched only as text; each parser
     * therefore sets UTC itself to read the value as UTC.
     */
    const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"


    @SuppressLint("SimpleDateFormat")
    fun formatDateMinute(dateMills: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(dateMills))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(dateMills: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(dateMills))
    }

    /**
     * Splits totalTime milliseconds by integer division into days, hours, minutes and seconds,
     * each padded to two digits with a leading space and a unit; e.g. 90061000 ms is 1 d, 1 h, 1
     * min, 1 s and gives " 01天 01时 01分".
     */
    fun formatDuration(totalTime: Long): String {
        var days: Long = 0
        var hours: Long = 0
        var minutes: Long = 0
        var seconds: Long = 0
        var remainTime = totalTime
        days = remainTime / (1000 * 60 * 60 * 24)
        remainTime -= days * 1000 * 60 * 60 * 24

        hours = remainTime / (1000 * 60 * 60)
        remainTime -= hours * 1000 * 60 * 60

        minutes = remainTime / (1000 * 60)
        remainTime -= minutes * 1000 * 60

        seconds = remainTime / 1000
        val sb = StringBuffer()

        // The days part appears only when there is at least one whole day, while hours and minutes
        // are always written, even as "00".
        if (days > 0) {
            if (days > 9) {
                sb.append(" $days" + "天")
            } else {
                sb.append(" 0$days" + "天")
            }
        }
        if (hours >= 0) {
            if (hours > 9) {
                sb.append(" $hours" + "时")
            } else {
                sb.append(" 0$hours" + "时")
            }
        }
        if (minutes >= 0) {
            if (minutes > 9) {
                sb.append(" $minutes" + "分")
            } else {
                sb.append(" 0$minutes" + "分")
            }
        }
        // Seconds are written only for durations under one day, which is why the 90061000 ms
        // example ends at the minutes.
        if (days < 1) {
            if (seconds >= 0) {
                if (seconds > 9) {
                    sb.append(" $seconds" + "秒")
                } else {
                    sb.append(" 0$seconds" + "秒")
                }
            }
        }
        return sb.toString()
    }

    /**
     * Same breakdown as formatDuration except that seconds are always appended, so 90061000 ms
     * gives " 01天 01时 01分 01秒".
     */
    fun formatDurationFull(totalTime: Long): String {
        var days: Long = 0
        var hours: Long = 0
        var minutes: Long = 0
        var seconds: Long = 0
        var remainTime = totalTime
        days = remainTime / (1000 * 60 * 60 * 24)
        remainTime -= days * 1000 * 60 * 60 * 24

        hours = remainTime / (1000 * 60 * 60)
        remainTime -= hours * 1000 * 60 * 60

        minutes = remainTime / (1000 * 60)
        remainTime -= minutes * 1000 * 60

        seconds = remainTime / 1000
        val sb = StringBuffer()

        if (days > 0) {
            if (days > 9) {
                sb.append(" $days" + "天")
            } else {
                sb.append(" 0$days" + "天")
            }
        }
        if (hours >= 0) {
            if (hours > 9) {
                sb.append(" $hours" + "时")
            } else {
                sb.append(" 0$hours" + "时")
            }
        }
        if (minutes >= 0) {
            if (minutes > 9) {
                sb.append(" $minutes" + "分")
            } else {
                sb.append(" 0$minutes" + "分")
            }
        }
        if (seconds >= 0) {
            if (seconds > 9) {
                sb.append(" $seconds" + "秒")
            } else {
                sb.append(" 0$seconds" + "秒")
            }
        }
        return sb.toString()
    }

    /**
     * Builds a clock-style string with unpadded hours only when non-zero, then two-digit minutes
     * and seconds joined by colons; e.g. 3725000 ms → "1:02:05" and 65000 ms → "01:05".
     */
    fun formatClock(totalTime: Long): String {
        val days: Long
        val hours: Long
        val minutes: Long
        val seconds: Long
        var remainTime = totalTime
        days = remainTime / (1000 * 60 * 60 * 24)
        remainTime -= days * 1000 * 60 * 60 * 24

        hours = remainTime / (1000 * 60 * 60)
        remainTime -= hours * 1000 * 60 * 60

        minutes = remainTime / (1000 * 60)
        remainTime -= minutes * 1000 * 60

        seconds = remainTime / 1000
        val sb = StringBuffer()

        // Days are never printed, so from one day up the hours shown are only those left over
        // after whole days.
        if (hours > 0) {
            sb.append(hours.toString() + ":")
        }
        if (minutes >= 0) {
            if (minutes > 9) {
                sb.append(minutes.toString() + ":")
            } else {
                sb.append("0$minutes:")
            }
        }
        if (days < 1) {
            if (seconds >= 0) {
                if (seconds > 9) {
                    sb.append(seconds.toString())
                } else {
                    sb.append("0$seconds")
                }
            }
        }
        return sb.toString()
    }

    @SuppressLint("SimpleDateFormat")
    fun formatByStyle(style: Int, dateIso: String?): String {
        val formattedDate = SimpleDateFormat(ISO_FORMAT)
        formattedDate.timeZone = TimeZone.getTimeZone("UTC")

        val date = formattedDate.parse(dateIso)
        val patten: String
        when (style) {
            STYLE_FULL -> patten = "yyyy-MM-dd HH:mm:ss"
            STYLE_MONTH_DAY -> patten = "MM月dd日"
            STYLE_SHORT -> patten = "MM-dd HH:mm"
            else -> patten = "yy-MM-dd HH:mm"
        }

        return SimpleDateFormat(patten).format(Date(date.time))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimeOfDay(dateIso: String?): String {
        val formattedDate = SimpleDateFormat(ISO_FORMAT)
        formattedDate.timeZone = TimeZone.getTimeZone("UTC")

        val date = formattedDate.parse(dateIso)

        return SimpleDateFormat("HH:mm").format(Date(date.time))
    }

    fun formatDefault(context: Context, timeMilis: Long): String {
        return formatWithPattern(context, timeMilis, "yyyy-MM-dd HH:mm")
    }

    /**
     * The result is the Date for timeMilis rendered by the formatDate extension with the given
     * pattern.
     */
    fun formatWithPattern(context: Context, timeMilis: Long, format: String): String {
        var time: Date

        val nowDay = Date(System.currentTimeMillis())
        time = Date(timeMilis)

        val nowDayCal = Calendar.getInstance()
        nowDayCal.time = nowDay
        val timeCal = Calendar.getInstance()
        timeCal.time = time
        return time.formatDate(format)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatIsoDefault(context: Context, dateIso: String?): String {
        val formattedDate = SimpleDateFormat(ISO_FORMAT)
        formattedDate.timeZone = TimeZone.getTimeZone("UTC")
        var time = ""
        try {
            time = formatDefault(context, formattedDate.parse(dateIso).time)
        } catch (e: Exception) {

        }

        return time
    }

    @SuppressLint("SimpleDateFormat")
    fun formatIsoWithPattern(context: Context, date: String, format: String): String {
        val formattedDate = SimpleDateFormat(ISO_FORMAT)
        formattedDate.timeZone = TimeZone.getTimeZone("UTC")
        var time = ""
        try {
            time = formatWithPattern(context, formattedDate.parse(date).time, format)
        } catch (e: Exception) {

        }
        return time
    }

    const val DATE_FORMAT = "yyyy-MM-dd"
    const val MONTH_DAY_FORMAT = "MM月dd日"


    /**
     * Picks the largest unit that the elapsed time strictly exceeds, using fixed 31-day months and
     * 12 such months per year, and rounds the count down; e.g. 90 minutes exceeds one hour, giving
     * "1小时前". Anything up to and including one minute, and any future date, gives "刚刚".
     */
    fun timeAgo(date: Date): String? {
        val action: String?
        val minuteOneSecond = (60 * 1000).toLong()
        val hourOneSecond = 60 * minuteOneSecond
        val dayOneSecond = 24 * hourOneSecond
        val monthOneSecond = 31 * dayOneSecond
        val yearOneSecond = 12 * monthOneSecond


        val now = Date()
        val difSecond = now.time - date.time

        if (difSecond > yearOneSecond) {
            action = (difSecond / yearOneSecond).toString() + "年前"
        } else if (difSecond > monthOneSecond) {
            action = (difSecond / monthOneSecond).toString() + "个月前"
        } else if (difSecond > dayOneSecond) {
            action = (difSecond / dayOneSecond).toString() + "天前"
        } else if (difSecond > hourOneSecond) {
            action = (difSecond / hourOneSecond).toString() + "小时前"
        } else if (difSecond > minuteOneSecond) {
            action = (difSecond / minuteOneSecond).toString() + "分钟前"
        } else {
            action = "刚刚"
        }
        return action
    }

    @SuppressLint("SimpleDateFormat")
    fun parseLiveTime(liveTime: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var playDate = Date()
        try {
            playDate = simpleDateFormat.parse(liveTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return playDate.time
    }


    @SuppressLint("SimpleDateFormat")
    fun toDateOnly(date: String?): String {
        var returnStr = ""
        if (date != null) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val oldDate = dateFormat.parse(date)
                returnStr = SimpleDateFormat("yyyy-MM-dd").format(oldDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            return "无"
        }
        return returnStr
    }

    @SuppressLint("SimpleDateFormat")
    fun toMinuteString(date: String?): String {
        var returnStr = ""
        if (date != null) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            try {
                val oldDate = dateFormat.parse(date)
                returnStr = SimpleDateFormat("yyyy-MM-dd HH:mm").format(oldDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else {
            return "无"
        }
        return returnStr
    }

    @SuppressLint("SimpleDateFormat")
    fun formatToMinute(strDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(strDate, ParsePosition(0))
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun toIsoString(date: Date): String {
        val formattedDate = SimpleDateFormat(ISO_FORMAT)
        formattedDate.timeZone = TimeZone.getTimeZone("UTC")
        return formattedDate.format(date)
    }
}
