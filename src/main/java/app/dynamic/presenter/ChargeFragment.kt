package app.dynamic.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.config.PayHelper
import app.dynamic.BaseActivity
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinProductBO
import lib.common.text.formatDecimal

class ChargeFragment : VideoDetailFragment() {
    private lateinit var helper: PayHelper

    @SuppressLint("SetTextI18n")
    override fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?) {
        helper.show(productList, coinDialogTitle) {data, view ->
            view?.text = "¥ ${(data.price / 100F) .formatDecimal()}"
        }

        dismissProgressDialog()
    }

    private lateinit var pay: ActivityResultLauncher<ChargeInfoBO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the host activity is not a BaseActivity.
        helper = PayHelper(activity as BaseActivity, getWalletViewModel())
        helper.callback = ChargeCallback()
        // Registered in onCreate because AndroidX requires registration before the fragment
        // starts; results go to helper.
        pay = registerForActivityResult(WXPayEntryActivity.Pay(), helper)
        // Callback and launcher are set first because launchPay reads the lateinit pay.
        helper.start()
    }

    inner class ChargeCallback : PayHelper.Callback {
        override fun onDismiss() {}
        override fun onComplete() {}
        override fun launchPay(chargeInfo: ChargeInfoBO) {
            pay.launch(chargeInfo)
        }
    }
}
