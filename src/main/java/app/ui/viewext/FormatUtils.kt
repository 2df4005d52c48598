/*
 * Formats dates and decimals, and classifies characters as emoji.
 */
package app.ui.viewext

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**@param formatStr    日期格式，如yyyyMM  年月*/
fun Long.formatDate(formatStr: String): String {
    // Uses a fresh formatter per call, with the default locale and time zone.
    return SimpleDateFormat(formatStr, Locale.getDefault()).format(this)
}

fun Date.formatDate(formatStr: String): String {
    return this.time.formatDate(formatStr)
}

/**
 * 判断一个字符串是否都为表情符号
 */
fun String.isOnlyEmoji() : Boolean {
    // An empty string returns true, since the loop never runs.
    for (i in indices) {
        // Checks each UTF-16 unit on its own, so both surrogate halves of an emoji fall outside
        // the listed ranges.
        if (!get(i).isEmojiChar()) return false
    }
    return true
}

/**
 * 判断一个字符是否是表情符号
 */
fun Char.isEmojiChar() : Boolean {
    //0x0000 ~ 0xffff
    return !((code == 0x0) ||
            (code == 0x9) ||
            (code == 0xA) ||
            (code == 0xD) ||
            (code in 0x20..0xD7FF) ||
            (code in 0xE000..0xFFFD) ||
            (code in 0x10000..0x10FFFF))
}

fun Float.formatDecimal(): String {
    // Groups thousands and always shows two decimals, e.g. 1234.5f gives "1,234.50".
    val df = DecimalFormat("###,##0.00")
    return df.format(this)
}
