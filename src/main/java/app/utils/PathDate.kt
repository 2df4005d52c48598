package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date part of an uploaded file's key, such as "20240131", so each day's uploads share a folder.
 */
fun formatPathDate(time: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))
