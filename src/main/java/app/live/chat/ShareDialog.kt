/*
 * Shows a bottom-anchored sheet of share targets. onCreate pairs each button with a ShareMedia
 * value. A tap dismisses the dialog and then reports that value to the callback set through
 * setCallback, if one was set.
 */
package app.live.chat

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import app.gift.send.BaseDialog
import app.share.dialog.ShareCallback
import app.share.dialog.ShareMedia
import app.ui.binding.ShareDialogBinding
import app.ui.viewext.onThrottleClick

/**
 * The share panel at the bottom of the screen: one button for each place to share to. A pick closes
 * it and goes to the callback.
 */
class ShareDialog(activity: Activity) : BaseDialog(activity) {

    private val binding = ShareDialogBinding.inflate(layoutInflater)
    private var callback: ShareCallback? = null

    /**
     * Returns the dialog so the call can be chained with show. Without a callback, a pick only
     * dismisses the sheet.
     */
    fun setCallback(callback: ShareCallback): ShareDialog {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setWindowGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        listOf(
            binding.wechat to ShareMedia.WechatSession, binding.moment to ShareMedia.WechatTimeLine,
            binding.qq to ShareMedia.QQ, binding.zone to ShareMedia.Qzone, binding.weibo to ShareMedia.Sina,
            binding.line to ShareMedia.Line, binding.instagram to ShareMedia.Instagram, binding.facebook to ShareMedia.Facebook,
        ).forEach { (button, media) ->
            button.onThrottleClick {
                // Dismissed first, so the sheet is already gone before the callback runs.
                dismiss()
                callback?.onMediaSelected(media)
            }
        }
        // Closing reports nothing to the callback.
        binding.close.onThrottleClick { dismiss() }
    }
}
