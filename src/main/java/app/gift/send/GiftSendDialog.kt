/*
 * Shows a gift grid and the user's balance in a dialog, and reports taps through Callback.
 * giftList and balance may be set before or after onCreate. Both setters and onCreate end in
 * refreshViews, so the views show the latest values once they exist. Send reaches the callback
 * only when the grid has a selected gift. Tapping the balance asks the callback for a recharge.
 */
package app.gift.send

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.viewext.onThrottleClick
import app.ui.binding.ViewSendGiftBinding
import com.fenrazo.hoook.views.GiftGridView
import com.fenrazo.repository.vo.GiftVO

class GiftSendDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: ViewSendGiftBinding
    var giftList: List<GiftVO>? = null
        set(value) {
            field = value
            refreshViews()
        }
    var balance: String? = ""
        set(value) {
            // A null is stored as an empty string, so the balance text never shows the word
            // "null".
            field = value ?: ""
            refreshViews()
        }
    private fun refreshViews() {
        // Setters may run before onCreate has inflated the views
        if (!::binding.isInitialized) return
        binding.balance.text = balance.toString()
        binding.giftGrid.setGiftList(giftList)
        binding.giftGrid.mode = GiftGridView.Mode.LIGHT
    }
    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewSendGiftBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupClickListeners()
        refreshViews()
    }

    private fun setupClickListeners() {
        binding.send.onThrottleClick {
            val gift = binding.giftGrid.getSelectedGift()
            if (gift != null) {
                callback?.onSendGift(gift)
            }
        }
        binding.balance.onThrottleClick {
            callback?.onRechargeClick()
        }
    }

    interface Callback {
        fun onSendGift(gift: GiftVO)
        fun onRechargeClick()
    }
}
