/*
 * Adds coin purchasing to a live preview screen. onCreate connects a PayHelper and a payment
 * result launcher, showProducts fills the helper's coin dialog with prices, and ChargeCallback
 * launches payment once a charge succeeds. The companion start opens this screen for a given live
 * session.
 */
package com.fenrazo.hoook.ui.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.shared.base.pay.PayHelper
import app.live.chat.BaseLivePreviewActivity
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinProductBO
import org.jetbrains.anko.startActivity
import app.ui.viewext.formatDecimal

@HookDeepLink("/live/preview/{KEY_LIVE_ID}")
class LivePreviewActivity : BaseLivePreviewActivity() {

    private lateinit var helper: PayHelper
    private lateinit var pay: ActivityResultLauncher<ChargeInfoBO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = PayHelper(this, walletViewModel)
        helper.setChargeCallback(ChargeCallback())
        // This is registered in onCreate because launchers cannot be registered once the activity
        // has started.
        pay = registerForActivityResult(WXPayEntryActivity.Pay(), helper)
        helper.start()
    }

    @SuppressLint("SetTextI18n")
    override fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?) {
        // A price of 1999 hundredths shows as ¥ 19.99 after formatDecimal. A null price view is
        // left untouched.
        helper.showCoinDialog(productList, coinDialogTitle) { data, price ->
            price?.text = "¥ ${(data.price / 100f).formatDecimal()}"
        }
        dismissProgressDialog()
    }

    inner class ChargeCallback : PayHelper.Callback {

        override fun onChargeSuccess(chargeInfo: ChargeInfoBO) {
            pay.launch(chargeInfo)
        }

        override fun onChargeCancel() {
        }

        override fun onChargeFailure() {
        }
    }

    companion object {

        /**
         * A null context returns without starting anything. sessionId is passed as the KEY_LIVE_ID
         * extra, the same name as the deep link placeholder.
         */
        fun start(context: Context?, sessionId: String) {
            context ?: return
            context.startActivity<LivePreviewActivity>("KEY_LIVE_ID" to sessionId)
        }
    }
}
