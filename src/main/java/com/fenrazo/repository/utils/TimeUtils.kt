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
 * rawOffset excludes daylight saving. For example, UTC+8 adds 28,800,000 ms.
 */
fun Long.toLocalTimeMillis(): Long {
    val timeZone = TimeZone.getDefault()
    return this + timeZone.rawOffset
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
 * This is the exact inverse of toLocalTimeMillis while the default zone stays unchanged.
 */
fun toUTCTimeMillis(timeMillis: Long): Long {
    val timeZone = TimeZone.getDefault()
    return timeMillis - timeZone.rawOffset
}
