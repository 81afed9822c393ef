/*
 * Formats dates as year-month-day strings and millisecond durations as elapsed-time text.
 */
package cn.com.peldetix.zgjyb.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 类描述：时间工具类
 */
object DateUtils {

    //yyyy-MM-dd
    fun dateToStr(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    fun millToStr(milliseconds: Long): CharSequence {
        // 65,000 ms becomes 65 s, which formats as "01:05".
        return android.text.format.DateUtils.formatElapsedTime(milliseconds / 1000)
    }
}
