package com.fenrazo.repository.utils

import java.util.Date
import java.util.TimeZone

/**
 * 将utc时间转成本地时间
 * @receiver Date
 * @return Date
 */
fun Date.toLocal(): Date {
    return Date(this.time.toLocalTimeMillis())
}

/**
 * Adds the zone's offset at that time, daylight saving included. For example, UTC+8 adds
 * 28,800,000 ms.
 */
fun Long.toLocalTimeMillis(): Long {
    val timeZone = TimeZone.getDefault()
    return this + timeZone.getOffset(this)
}

/**
 * 将本地时间转成utc时间
 * @receiver Date
 * @return Date
 */
fun Date.toUTC(): Date {
    return Date(toUTCTimeMillis(this.time))
}

/**
 * The inverse of toLocalTimeMillis while the default zone stays unchanged, except within a
 * daylight-saving change.
 */
fun toUTCTimeMillis(timeMillis: Long): Long {
    val timeZone = TimeZone.getDefault()
    return timeMillis - timeZone.getOffset(timeMillis)
}
