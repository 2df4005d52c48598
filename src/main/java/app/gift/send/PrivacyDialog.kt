/*
 * Shows a full-screen, locale-dependent consent text with tappable links to the agreement, privacy
 * and disclaimer pages, and reports the user's choice through a callback. The constructor inflates
 * the layout, builds the styled text and wires both buttons, while show() only displays the
 * prepared dialog. Each button dismisses the dialog first and then calls onAccept or onReject on
 * whatever callback is set at tap time.
 */
package app.gift.send

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import app.camera.ClickableLinkSpan
import app.ui.binding.DialogPrivacyBinding
import app.utils.SpanLinkHelper
import app.utils.isChineseLocale
import com.hoookapp.android.R
import com.fenrazo.hoook.ui.login.LoginActivity

class PrivacyDialog(context: Context) {
    private val dialog: AppCompatDialog

    interface Callback {
        fun onAccept()
        fun onReject()
    }

    /**
     * Read when a button is tapped, so it may be assigned after construction as long as that
     * happens before the user taps. When it is null, the buttons still dismiss the dialog but
     * nobody is notified.
     */
    var callback: Callback? = null

    init {
        val layout = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
        dialog = AppCompatDialog(context, R.style.StarGuideDialog_Default)
        dialog.setContentView(layout.root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Outside taps leave the dialog open, so closing it by touch goes through one of the
        // buttons and therefore through the callback.
        dialog.setCanceledOnTouchOutside(false)

        // Needed for the ClickableLinkSpan ranges to receive taps; without a link movement method
        // the links are drawn but clicking them does nothing.
        layout.textContent.movementMethod = LinkMovementMethod.getInstance()
        // Chooses the Chinese text when isChineseLocale() is true and the English text otherwise.
        // Both branches take their link targets from the same LoginActivity.URLS and colour them
        // with buttonTextPrimary, but only the Chinese branch links the disclaimer page.
        layout.textContent.text = if (isChineseLocale()) {
            val urls = LoginActivity.URLS
            SpannableStringBuilder()
                .append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：\n")
                .append("为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n")
                .append("你可以阅读")
                .append(SpanLinkHelper.createLink("《用户协议》", ClickableLinkSpan(urls.agreementUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "用户协议")))
                .append(",")
                .append(SpanLinkHelper.createLink("《隐私政策》", ClickableLinkSpan(urls.privacyUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "隐私政策")))
                .append("和")
                .append(SpanLinkHelper.createLink("《免责声明》", ClickableLinkSpan(urls.disclaimersUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "免责声明")))
                .append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
        } else {
            val urls = LoginActivity.URLS
            SpannableStringBuilder()
                .append("Please read carefully and fully understand the terms of the ")
                .append(SpanLinkHelper.createLink("\"User Agreement\"", ClickableLinkSpan(urls.agreementUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "User Agreement")))
                .append(" and ")
                .append(SpanLinkHelper.createLink("\"Privacy Policy\"", ClickableLinkSpan(urls.privacyUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "Privacy Policy")))
                .append(" These terms include but not limited to: ExampleApp needs to collect your device information, logs and other personal information to provide you with services like instant messaging, content sharing and others. You can view, update, and delete your personal information and manage your authorization in \"Settings\". Please refer to the ")
                .append(SpanLinkHelper.createLink("\"User Agreement\"", ClickableLinkSpan(urls.agreementUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "User Agreement")))
                .append(" , ")
                .append(SpanLinkHelper.createLink("\"Privacy Policy\"", ClickableLinkSpan(urls.privacyUrl, ContextCompat.getColor(context, R.color.buttonTextPrimary), "Privacy Policy")))
                .append(" and \"Rules for Permissions\" for details. If you accept the terms, please click \"I Agree\" to start our service.")
        }
        // Dismissing before the callback means onAccept runs with this dialog already closed, so
        // it can start further UI without the dialog on top.
        layout.btnAccept.setOnClickListener {
            dialog.dismiss()
            callback?.onAccept()
        }
        layout.btnCancel.setOnClickListener {
            dialog.dismiss()
            callback?.onReject()
        }
    }

    fun show() {
        dialog.show()
    }
}
