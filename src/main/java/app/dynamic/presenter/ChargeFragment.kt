/*
 * Adds coin recharging to VideoDetailFragment. PayHelper shows the product dialog and drives the
 * charge. A successful charge then starts WeChat payment through an activity-result launcher,
 * whose result goes back to the helper.
 */
package app.dynamic.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.loading.LoadingActivity
import app.shared.base.pay.PayHelper
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinProductBO
import app.ui.viewext.formatDecimal

class ChargeFragment : VideoDetailFragment() {
    private lateinit var helper: PayHelper

    @SuppressLint("SetTextI18n")
    override fun showProducts(productList: List<CoinProductBO>, coinDialogTitle: String?) {
        // Price is divided by 100 before formatting, so a price of 1999 shows as 19.99.
        helper.showCoinDialog(productList, coinDialogTitle) {data, view ->
            view?.text = "¥ ${(data.price / 100F) .formatDecimal()}"
        }

        dismissProgressDialog()
    }

    private lateinit var pay: ActivityResultLauncher<ChargeInfoBO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the host activity is not a LoadingActivity.
        helper = PayHelper(activity as LoadingActivity, walletViewModel)
        helper.setChargeCallback(ChargeCallback())
        // Android requires result launchers to be registered while the fragment is being created,
        // so this cannot move to a later callback.
        pay = registerForActivityResult(WXPayEntryActivity.Pay(), helper)
        helper.start()
    }

    inner class ChargeCallback : PayHelper.Callback {
        override fun onChargeSuccess(chargeInfo: ChargeInfoBO) {
            // pay is initialized only in onCreate, so a success callback arriving earlier would
            // throw.
            pay.launch(chargeInfo)
        }
        override fun onChargeCancel() {}
        override fun onChargeFailure() {}
    }
}
