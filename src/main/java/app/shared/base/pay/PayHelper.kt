package app.shared.base.pay

import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.camera.failToast
import app.camera.successToast
import app.loading.LoadingActivity
import app.wallet.ui.CoinChargeDialog
import app.wallet.ui.WalletViewModel
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.fenrazo.repository.bo.wallet.CoinProductBO
import com.hoookapp.android.R
import kotlinx.coroutines.launch

/**
 * Buying coins from a screen: the coin dialog, the order for the picked product, and the payment's
 * result, which the screen's WXPayEntryActivity.Pay launcher hands back here.
 */
class PayHelper(
    private val activity: LoadingActivity,
    private val walletViewModel: WalletViewModel,
) : ActivityResultCallback<Boolean> {

    interface Callback {
        /** An order is open: the screen launches its payment with it. */
        fun onChargeSuccess(chargeInfo: ChargeInfoBO)
        fun onChargeCancel()
        fun onChargeFailure()
    }

    private var callback: Callback? = null

    fun setChargeCallback(callback: Callback) {
        this.callback = callback
    }

    /** Starts following the balance, which the coin dialog shows. */
    fun start() {
        walletViewModel.loadBalance()
    }

    fun showCoinDialog(
        productList: List<CoinProductBO>,
        coinDialogTitle: String?,
        bindPrice: (CoinProductBO, TextView?) -> Unit,
    ) {
        CoinChargeDialog(activity).apply {
            title = coinDialogTitle
            balance = walletViewModel.balance.value
            products = productList
            this.bindPrice = bindPrice
            onPick = ::charge
            setOnCancelListener { callback?.onChargeCancel() }
        }.show()
    }

    private fun charge(product: CoinProductBO) {
        activity.lifecycleScope.launch {
            activity.showProgressDialog()
            val chargeInfo = walletViewModel.charge(product) { activity.failToast(it) }
            activity.dismissProgressDialog()
            if (chargeInfo == null) callback?.onChargeFailure() else callback?.onChargeSuccess(chargeInfo)
        }
    }

    /** The payment's result: paid coins arrive with the server's payment notice. */
    override fun onActivityResult(paid: Boolean) {
        walletViewModel.loadBalance()
        if (paid) {
            activity.successToast(activity.getString(R.string.text_pay_success))
        } else {
            activity.failToast(activity.getString(R.string.text_pay_not_completed))
            callback?.onChargeFailure()
        }
    }
}
