package com.fenrazo.hoook.ui.artist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.camera.failToast
import app.camera.successToast
import app.chat.artist.PaymentActivity
import app.chat.artist.PaymentActivity.Companion.KEY_ARTIST_ID
import app.chat.artist.StarPaymentPresenter
import com.fenrazo.hoook.deeplink.HookDeepLink
import com.fenrazo.hoook.ui.order.StarPaymentActivityFactoryProducer
import com.fenrazo.hoook.ui.order.StarPaymentActivityStoreProducer
import com.fenrazo.repository.repos.star.VipRepository
import com.fenrazo.repository.vo.ArtistProductVO
import com.hoookapp.android.R
import com.hoookapp.android.wxapi.WXPayEntryActivity
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * Buying a star's VIP: the product picked is ordered from the server and paid with WeChat Pay. The
 * server records the VIP once WeChat's payment notice reaches it; when the star then shows as
 * subscribed, the chat with the star opens.
 */
@HookDeepLink("/star/payment/{$KEY_ARTIST_ID}")
class StarPaymentActivity : PaymentActivity() {

    /** The same presenter the payment page loads with. */
    private val presenter by ViewModelLazy(StarPaymentPresenter::class,
        StarPaymentActivityStoreProducer(this), StarPaymentActivityFactoryProducer(this))
    private val vipRepository by lazy { VipRepository() }
    private val payLauncher = registerForActivityResult(WXPayEntryActivity.Pay(), ::onPayResult)
    /** Set while an order started here waits for the star to show as subscribed. */
    private var ordered = false

    override val activity: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.starLiveData.observe(this) { star ->
            if (ordered && star.isInDate()) {
                ordered = false
                presenter.createNewChat()
            }
        }
    }

    /** The payment's notice may reach the server while the user is in WeChat or elsewhere. */
    override fun onResume() {
        super.onResume()
        if (ordered) presenter.loadStar()
    }

    override fun pay(product: ArtistProductVO) {
        launch {
            showProgressDialog()
            val response = vipRepository.vipBuy(product.id, "wechat")
            dismissProgressDialog()
            val charge = response.data
            if (response.isFailed || charge == null) return@launch failToast(response.message)
            ordered = true
            payLauncher.launch(charge)
        }
    }

    private fun onPayResult(paid: Boolean) {
        if (paid) successToast(getString(R.string.text_vip_pay_success))
        else failToast(getString(R.string.text_pay_not_completed))
        presenter.loadStar()
    }

    override fun showError(msg: String?) = failToast(msg)

    companion object {
        fun start(context: Context?, artistId: String) =
            context?.startActivity<StarPaymentActivity>(KEY_ARTIST_ID to artistId)
    }
}
