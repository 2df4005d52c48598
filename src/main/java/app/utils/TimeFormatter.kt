package app.utils

import android.content.Context
import android.text.format.DateUtils
import com.hoookapp.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times as the lists show them.
 */
object TimeFormatter {

    /** The time of day for today, "Yesterday", the day for this year, else the full date. */
    fun format(context: Context, time: Long): String {
        if (time <= 0) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            DateUtils.isToday(time) -> "HH:mm"
            DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) -> return context.getString(R.string.text_yesterday)
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MM-dd"
            else -> "yyyy-MM-dd"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /**
     * How long ago loginTime was: just now, minutes, hours, then days up to a week; older times
     * show their date, with the time of day when flag is set.
     */
    fun formatTimeAgo(context: Context, loginTime: Long, flag: Boolean = false): String {
        val ago = System.currentTimeMillis() - loginTime
        return when {
            ago < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.text_just_now)
            ago < DateUtils.HOUR_IN_MILLIS -> context.getString(R.string.text_minutes_ago, ago / DateUtils.MINUTE_IN_MILLIS)
            ago < DateUtils.DAY_IN_MILLIS -> context.getString(R.string.text_hours_ago, ago / DateUtils.HOUR_IN_MILLIS)
            ago < DateUtils.WEEK_IN_MILLIS -> context.getString(R.string.text_days_ago, ago / DateUtils.DAY_IN_MILLIS)
            else -> SimpleDateFormat(if (flag) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.getDefault()).format(Date(loginTime))
        }
    }
}
