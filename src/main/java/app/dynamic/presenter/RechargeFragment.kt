/*
 * Shows a coin-product dialog and drives a charge through PayHelper. onCreate builds the helper
 * with a callback, registers a payment launcher whose result goes to the helper, then starts it.
 * showProducts picks what a failed charge should do, shows the dialog and hides loading. The
 * callback closes on cancel, launches payment on success and runs the chosen rollback on failure.
 */
package app.dynamic.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.loading.LoadingActivity
import app.shared.base.pay.PayHelper
import app.utils.formatPrice
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinProductBO

class RechargeFragment : RechargeBaseFragment() {

    private lateinit var helper: PayHelper

    private lateinit var pay: ActivityResultLauncher<ChargeInfoBO>

    /**
     * Until showProducts runs, a failure does nothing.
     */
    private var rollback: () -> Unit = DefaultRollback

    @SuppressLint("SetTextI18n")
    override suspend fun showProducts(
        productList: List<CoinProductBO>, coinDialogTitle: String?
    ) {
        // Re-chosen on every showProducts call: reload if reloadable, otherwise do nothing.
        rollback = isReloadable().let { reloadable ->
            if (reloadable) {
                ReloadAction()
            }
            else {
                IdleRollback
            }
        }
        helper.showCoinDialog(productList, coinDialogTitle, PriceBinder::bindPrice)
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the hosting activity is not a LoadingActivity.
        helper = PayHelper(activity as LoadingActivity, walletViewModel)
        helper.setChargeCallback(PayCallback())
        // Registration must happen before the fragment is started, so it stays in onCreate ahead
        // of helper.start.
        pay = registerForActivityResult(
            WXPayEntryActivity.Pay(), helper
        )
        helper.start()
    }

    inner class PayCallback : PayHelper.Callback {

        override fun onChargeCancel() {
            close()
        }

        override fun onChargeSuccess(chargeInfo: ChargeInfoBO) {
            pay.launch(chargeInfo)
        }

        override fun onChargeFailure() {
            rollback()
        }
    }

    private object DefaultRollback : () -> Unit {

        override fun invoke() {

        }
    }

    private object IdleRollback : () -> Unit {

        override fun invoke() {

        }
    }

    private object PriceBinder {

        // Price is given in cents
        fun bindPrice(data: CoinProductBO, view: TextView?) {
            // For example, a price of 1999 is passed to formatPrice as 19.99f.
            view?.text = "¥ " + formatPrice(data.price / 100.0f)
        }
    }

    private inner class ReloadAction : () -> Unit {

        override fun invoke() {
            reload()
        }
    }
}
