/*
 * Shows a QMUI tip dialog with an optional icon and closes it after a delay, from an activity or a
 * fragment. The fragment versions hand off to the activity version of the same name, and the fail,
 * success and info helpers only choose the icon type. Closing runs in the activity's lifecycle
 * scope.
 */
package app.camera

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 快速使用 QMUITipDialog
 * iconType: 0 无图标, 2 成功, 3 失败, 4 信息
 */
fun FragmentActivity.toast(
    text: CharSequence?,
    iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING,
    dismissDelay: Long = DEFAULT_DELAY,
    onDismiss: (() -> Unit)? = null
) {
    // A null text shows no dialog, and onDismiss is never called.
    if (text == null) return
    val toast = QMUITipDialog.Builder(this)
        .setIconType(iconType)
        .setTipWord(text).create(false)
    toast.show()
    // The listener runs on any dismissal, whether from the delayed close below or from elsewhere.
    toast.setOnDismissListener { onDismiss?.invoke() }
    // If the activity's lifecycle scope is cancelled before the delay ends, this close never runs.
    lifecycleScope.launch {
        delay(dismissDelay)
        toast.dismiss()
    }
}

fun Fragment.toast(
    text: CharSequence?,
    iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING,
    dismissDelay: Long = DEFAULT_DELAY,
    onDismiss: (() -> Unit)? = null
) {
    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    requireActivity().toast(text, iconType, dismissDelay, onDismiss)
}

/**
 * 快速使用 失败 QMUITipDialog
 */
fun FragmentActivity.failToast(text: CharSequence?, dismissDelay: Long = DEFAULT_DELAY) {
    toast(
        text,
        iconType = QMUITipDialog.Builder.ICON_TYPE_FAIL,
        dismissDelay
    )
}

fun Fragment.failToast(text: CharSequence?, dismissDelay: Long = DEFAULT_DELAY) {
    toast(
        text,
        iconType = QMUITipDialog.Builder.ICON_TYPE_FAIL,
        dismissDelay
    )
}

/**
 * 快速使用 成功 QMUITipDialog
 */
fun FragmentActivity.successToast(
    text: CharSequence?,
    dismissDelay: Long = DEFAULT_DELAY
) {
    toast(
        text,
        iconType = QMUITipDialog.Builder.ICON_TYPE_SUCCESS,
        dismissDelay
    )
}

/**
 * Among the fail, success and info helpers, only this one accepts and forwards onDismiss.
 */
fun Fragment.successToast(
    text: CharSequence?,
    dismissDelay: Long = DEFAULT_DELAY,
    onDismiss: (() -> Unit)? = null
) {
    toast(
        text,
        iconType = QMUITipDialog.Builder.ICON_TYPE_SUCCESS,
        dismissDelay,
        onDismiss
    )
}

/**
 * 快速使用 警告 QMUITipDialog
 */
fun FragmentActivity.infoToast(text: CharSequence?, dismissDelay: Long = DEFAULT_DELAY) {
    toast(
        text,
        iconType = QMUITipDialog.Builder.ICON_TYPE_INFO,
        dismissDelay
    )
}

fun Fragment.infoToast(text: CharSequence?, dismissDelay: Long = DEFAULT_DELAY) {
    toast(
        text,
        iconType = QMUITipDialog.Builder.ICON_TYPE_INFO,
        dismissDelay
    )
}

/**
 * Milliseconds, because it is passed to delay, so the default dialog stays open for 1.5 seconds.
 */
private const val DEFAULT_DELAY = 1500L
