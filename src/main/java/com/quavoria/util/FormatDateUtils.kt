/*
 * Turns a date string or epoch millis into a short Chinese relative-time label.
 * getTimeFormatDisplay parses the input and passes the Date to showTime, which picks seconds,
 * minutes or hours ago, or a "yy-MM-dd HH:mm" date once a full day has passed.
 */
package com.quavoria.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 时间格式化
 */
object FormatDateUtils {
    const val FORMAT_NORMAL = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_SIMPLE = "yy-MM-dd HH:mm"
    const val FORMAT_MIN = "HH:mm"


    fun getTimeFormatDisplay(
        dateString:String?=null,
        dateLong:Long?=null

    ):String{
        val dateStringFormat= SimpleDateFormat(FORMAT_NORMAL, Locale.ROOT)
        var date: Date? =null
        dateString?.let {
            // A string not in FORMAT_NORMAL makes parse throw ParseException, which is not caught
            // here.
            date=  dateStringFormat.parse(it)
        }
        dateLong?.let {
            // When both arguments are given, dateLong wins because it is applied last.
            date = Date(it)
        }

        val currDate = Date(System.currentTimeMillis())

        val today = Calendar.getInstance()
        today.time = currDate

        val t = Calendar.getInstance()
        date?.let { t.time = it }

        return showTime(date, FORMAT_SIMPLE)
    }


    @SuppressLint("SimpleDateFormat")
    private fun showTime(date: Date?, format: String): String {
        if (date == null) {
            return ""
        }
        val nowTime = System.currentTimeMillis()
        // The difference is absolute, so future times get the same labels as past ones.
        val diffTime = abs(nowTime - date.time)
        var resultTime: Long 
        val resultTimeStr: String = if (diffTime < 1000 * 60) {
            // 小于1分钟。
            resultTime = diffTime / 1000
            // Integer division rounds down: 999 ms gives "刚刚", 59999 ms gives "59秒前", and 125000
            // ms later falls to "2分钟前".
            if (resultTime == 0L) {
                "刚刚"
            } else "${resultTime}秒前"
        } else if (1000 * 60 <= diffTime && diffTime < 1000 * 60 * 60) {
            // 求出相隔分钟数。
            resultTime = diffTime.div(1000 * 60)
            "${resultTime}分钟前"
        } else if (1000 * 60 * 60 <= diffTime && diffTime < 1000 * 60 * 60 * 24) {
            // 小时
            resultTime = diffTime.div(1000 * 60 * 60)
            "${resultTime}小时前"
        }
         else {
                // Once the gap reaches 24 hours, the date is formatted with the device's default
                // locale, e.g. a two-day gap lands here.
                SimpleDateFormat(format).format(date).toString()
            }
        return resultTimeStr
    }


    fun formatDateSimple(format:String,time:Long): String {
        return SimpleDateFormat(format, Locale.ROOT).format(Date(time))
    }

}
