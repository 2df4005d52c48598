/*
 * Builds a SpannableString from a string resource in which each of three titles, also read from
 * resources, becomes a ClickableLinkSpan in the given color. Each span points at a URL held on
 * LoginActivity. The titles are handled one after another, each by its own indexOf loop over the
 * unchanged text.
 */
package app.network.statusorder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes
import app.camera.ClickableLinkSpan
import com.hoookapp.android.R
import com.fenrazo.hoook.ui.login.LoginActivity

/**
 * Turns every occurrence of the user agreement, privacy policy and disclaimer titles
 * in the given text into a clickable link.
 */
fun Context.buildPrivacyText(@StringRes resId: Int, color: Int = Color.parseColor("#00cee9")): CharSequence {
    // All four strings come from this context's resources, so a title is only linked where the
    // text uses that exact wording in the current locale.
    val text = getString(resId)
    val userAgreement = getString(R.string.privacy_user_agreement)
    val privacyPolicy = getString(R.string.privacy_privacy_policy)
    val disclaimers = getString(R.string.privacy_disclaimer)
    return SpannableString(text).also { spannable ->
        var index: Int = text.indexOf(userAgreement)
        // indexOf returns -1 once no further match exists, so a title absent from the text adds no
        // span.
        while (index != -1) {
            // The span covers exactly the title, from its first character up to, but not
            // including, the character after it.
            spannable.setSpan(
                ClickableLinkSpan(LoginActivity.agreementUrl, color, userAgreement),
                index, index + userAgreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Searching from index + 1 instead of past the match also finds overlapping
            // occurrences, e.g. title "aa" in "aaa" gets spans at 0 and 1.
            index = text.indexOf(userAgreement, index + 1)
        }
        // Index is reset to the first match from the start, so each title's scan is independent of
        // the previous loop.
        index = text.indexOf(privacyPolicy)
        while (index != -1) {
            spannable.setSpan(
                ClickableLinkSpan(LoginActivity.privacyUrl, color, privacyPolicy),
                index, index + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = text.indexOf(privacyPolicy, index + 1)
        }
        index = text.indexOf(disclaimers)
        while (index != -1) {
            spannable.setSpan(
                ClickableLinkSpan(LoginActivity.disclaimersUrl, color, disclaimers),
                index, index + disclaimers.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = text.indexOf(disclaimers, index + 1)
        }
    }
}
