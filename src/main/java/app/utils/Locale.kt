/*
 * True for any default locale whose language is Chinese, whatever its region.
 */
package app.utils

import java.util.Locale

fun isChineseLocale(): Boolean {
    val locale = Locale.getDefault()
    return locale.language == Locale.CHINESE.language
}
