/*
 * Formats a millisecond count as h:mm:ss, or mm:ss when under an hour, by peeling off whole hours,
 * minutes and seconds in turn. Each part is appended with a leading colon, and the first colon is
 * removed at the end.
 */
package app.utils

/**
 * 将毫秒数格式化为 [时:]分:秒
 */
object DurationFormatter {
    private const val SECOND = 1000
    private const val MINUTE = 60 * SECOND
    private const val HOUR = 60 * MINUTE
    fun format(time: Int?): String {
        if (time == null) return "0:00"
        val sb = StringBuilder()
        var remainTime = time
        if (remainTime >= HOUR) {
            val hours = remainTime / HOUR
            remainTime -= hours * HOUR
            // Hours are not zero-padded. For 3723000: hours 1, minutes 2, seconds 3, so the
            // builder holds ":1:02:03" and the result is "1:02:03".
            sb.append(':').append(hours)
        }
        if (remainTime >= MINUTE) {
            val minutes = remainTime / MINUTE
            remainTime -= minutes * MINUTE
            sb.append(':')
                .append(if (minutes < 10) 0 else "")
                .append(minutes)
        } else {
            // Minutes are always present and padded. 65000 gives ":01:05", which becomes "01:05".
            // Zero or negative input gives "00:00".
            sb.append(":00")
        }
        if (remainTime >= SECOND) {
            // Leftover milliseconds below a full second are dropped, so 1999 shows as one second.
            val seconds = remainTime / SECOND
            sb.append(':')
                .append(if (seconds < 10) 0 else "")
                .append(seconds)
        } else {
            sb.append(":00")
        }
        return if (sb.length == 0) "" else sb.deleteCharAt(0).toString()
    }
}
