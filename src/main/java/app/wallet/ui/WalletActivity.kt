/*
 * Shows the coin balance and opens coin buying and the bill. The balance is reloaded on every
 * resume and reaches the screen through LiveData. Buying works like this: a tap loads the products
 * under a progress dialog, and PayHelper shows the coin dialog. When PayHelper reports a
 * successful charge, the ChargeInfoBO goes into the WXPayEntryActivity.Pay launcher, and that
 * launcher's result is handed back to the helper. The launcher is registered in onCreate, before
 * the activity starts, as activity result APIs require.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.loading.LoadingActivity
import app.shared.base.pay.PayHelper
import app.ui.binding.WalletActivityBinding
import app.ui.viewext.formatDecimal
import app.ui.viewext.makeGone
import app.ui.viewext.onThrottleClick
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.hoookapp.android.R
import com.hoookapp.android.wxapi.WXPayEntryActivity
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * The wallet: the coin balance, buying coins and the bill.
 */
class WalletActivity : LoadingActivity() {

    private lateinit var binding: WalletActivityBinding
    private val walletViewModel: WalletViewModel by viewModels()
    private lateinit var helper: PayHelper
    private lateinit var pay: ActivityResultLauncher<ChargeInfoBO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.profile_my_wallet)
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }
        binding.commonProblem.makeGone()
        // Observed with this activity's lifecycle, so updates stop once it is destroyed.
        walletViewModel.balance.observe(this) { binding.coinValue.text = it }
        helper = PayHelper(this, walletViewModel)
        helper.setChargeCallback(object : PayHelper.Callback {
            // pay is read only when this callback runs, not when the object is built, so the
            // assignment below is in place by then.
            override fun onChargeSuccess(chargeInfo: ChargeInfoBO) = pay.launch(chargeInfo)
            override fun onChargeCancel() {}
            override fun onChargeFailure() {}
        })
        // helper must already exist, because it receives the payment result.
        pay = registerForActivityResult(WXPayEntryActivity.Pay(), helper)
        helper.start()
        binding.charge.onThrottleClick {
            launch {
                showProgressDialog()
                // This returns null when the server sends no list. On failure the message is shown
                // as a toast.
                val products = walletViewModel.loadProducts { showToast(it) }
                dismissProgressDialog()
                // The progress dialog is already dismissed, so a null list just ends here.
                products ?: return@launch
                helper.showCoinDialog(products, null) { data, price ->
                    price?.text = "¥ ${(data.price / 100f).formatDecimal()}"
                }
            }
        }
        binding.billDetail.onThrottleClick { startActivity<BillingDetailActivity>() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance refreshes after returning from payment or the bill.
        walletViewModel.loadBalance()
    }
}
