/*
 * Adds coin purchasing to a chat screen. onCreate wires a PayHelper to the wallet view model and
 * registers a payment launcher, and showProducts passes the products to the helper's coin dialog.
 * A successful charge comes back through ChargeCallback, which launches payment with the charge
 * info.
 */
package com.fenrazo.hoook.ui.artist

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.shared.base.pay.PayHelper
import app.chat.artist.ChatAudioActivity
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinProductBO
import app.ui.viewext.formatDecimal

@HookDeepLink(
    "/customerService",
    "/chat/{accId}/{chatId}",
    "/accountConf/{accId}"
)
class ChatMessageActivity : ChatAudioActivity() {

    private lateinit var helper: PayHelper
    private lateinit var pay: ActivityResultLauncher<ChargeInfoBO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = PayHelper(this, walletViewModel)
        helper.setChargeCallback(ChargeCallback())
        // This has to run during onCreate, because result launchers can only be registered before
        // the activity starts. The helper also receives the payment result.
        pay = registerForActivityResult(WXPayEntryActivity.Pay(), helper)
        helper.start()
    }

    @SuppressLint("SetTextI18n")
    override suspend fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?) {
        // data.price is in hundredths of a yuan, so 1999 becomes 19.99 before formatDecimal.
        // Nothing is written when there is no price view.
        helper.showCoinDialog(productList, coinDialogTitle) { data, price ->
            price?.text = "¥ ${(data.price / 100f).formatDecimal()}"
        }
        dismissProgressDialog()
    }

    inner class ChargeCallback : PayHelper.Callback {

        override fun onChargeSuccess(chargeInfo: ChargeInfoBO) {
            // pay is lateinit, so this relies on onCreate having assigned it before any charge
            // succeeds.
            pay.launch(chargeInfo)
        }

        override fun onChargeCancel() {
        }

        override fun onChargeFailure() {
        }
    }
}
