/*
 * Chat screen, opened through any of three deep-link routes, that adds coin purchasing on top of
 * the base chat screen. In onCreate a PayHelper is built with this screen's pay source and a
 * result listener, the WeChat pay contract is registered with that helper as its result callback,
 * and the helper is then started. Loaded coin products are shown through the helper's dialog, and
 * a charge picked there is launched through the registered launcher.
 */
package com.fenrazo.hoook.ui.chat

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.repository.api.model.pay.ChargeInfo
import com.fenrazo.repository.api.model.wallet.CoinProduct
import common.view.kit.ext.formatDecimal
import core.main.app.pay.PayHelper
import core.main.app.ui.chat.BaseChatActivity

/**
 * 客服消息界面
 */
@HookDeepLink("/customerService", "/chat/{accId}/{chatId}", "/accountConf/{accId}")
class ChatMessageActivity : BaseChatActivity() {
    private lateinit var payHelper: PayHelper
    private lateinit var payLauncher: ActivityResultLauncher<ChargeInfo>

    @SuppressLint("SetTextI18n")
    override suspend fun onCoinProductsLoaded(productList: List<CoinProduct>, coinDialogTitle: String?) {
        // The price is divided by 100 before formatting, so a price of 600 is passed to
        // formatDecimal as 6.0 and shown after the "¥ " prefix.
        payHelper.showProductDialog(productList, coinDialogTitle) { data, view -> view?.text = "¥ " + formatDecimal(data.price / 100F) }
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.payHelper = PayHelper(this, paySource()).apply {
            setCallback(PayResultListener())
        }
        val payContract = WXPayEntryActivity.Pay()
        // This registration happens in onCreate because AndroidX requires launchers to be
        // registered before the activity starts, and payHelper receives the pay result.
        payLauncher = registerForActivityResult(payContract, payHelper)
        payHelper.start()
    }

    inner class PayResultListener : PayHelper.Callback {
        override fun onPaySuccess() {

        }

        override fun onChargeSelected(chargeInfo: ChargeInfo) {
            payLauncher.launch(chargeInfo)
        }

        override fun onPayFailed() {

        }
    }
}
