/*
 * Shows a centered dialog that closes on an outside tap, where the setImmediately button calls
 * NotificationHelper.openNotification with the dialog's context and the close button dismisses it,
 * both wired through onThrottleClick.
 */
package app.gift.send

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import app.camera.NotificationHelper
import app.ui.viewext.onThrottleClick
import app.ui.binding.DialogNotificationOpenBinding

class NotificationOpenDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogNotificationOpenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated before setContentView and setupViews run, because both read the
        // lateinit field and accessing it unset would throw.
        binding = DialogNotificationOpenBinding.inflate(LayoutInflater.from(context))
        setWindowGravity(Gravity.CENTER)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setupViews()
    }

    fun setupViews() {
        binding.setImmediately.onThrottleClick {
            NotificationHelper.openNotification(context)
        }
        binding.close.onThrottleClick {
            dismiss()
        }
    }
}
