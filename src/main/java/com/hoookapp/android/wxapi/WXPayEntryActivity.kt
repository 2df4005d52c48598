/*
 * Runs one WeChat Pay payment as a short-lived activity. The Pay contract starts it with an
 * order's credential, onCreate hands that to WeChat through IWXAPI, and WeChat comes back through
 * onNewIntent, whose intent the API dispatches to onResp. Both the failed hand-off and the pay
 * response end in finish(paid), which returns the outcome for Pay.parseResult.
 */
package com.hoookapp.android.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.fenrazo.hoook.pay.Payable
import com.fenrazo.repository.api.model.pay.WXCredential
import com.fenrazo.repository.bo.wallet.ChargeInfoBO
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Pays an order with WeChat Pay: started with the order's credential, it hands it to WeChat, and
 * WeChat returns here with the result. Without WeChat the order stays unpaid.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var payable: Payable
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credential = intent.getParcelableExtra<WXCredential>(KEY_CREDENTIAL)
        // The API must exist before the pay step below, and it handles the starting intent too, so
        // a launch that already carries WeChat's reply reaches onResp.
        api = WXAPIFactory.createWXAPI(this, credential?.appId).also { it.handleIntent(intent, this) }
        payable = Payable { pay ->
            val api = api ?: return@Payable false
            // && stops at the first failure, so a missing WeChat app, a refused registration or a
            // request that is not sent gives false.
            api.isWXAppInstalled && api.registerApp(pay.appId) && api.sendReq(PayReq().apply {
                appId = pay.appId
                partnerId = pay.partnerId
                prepayId = pay.prepayId
                nonceStr = pay.nonceStr
                timeStamp = pay.timestamp
                packageValue = pay.packageValue
                sign = pay.sign
            })
        }
        // The request is sent only on a first creation, so a recreated activity does not send the
        // order twice. A failed hand-off finishes as unpaid, and a null credential sends nothing.
        if (savedInstanceState == null && credential != null && !payable.pay(credential)) finish(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent so that later reads see WeChat's reply rather than the
        // starting intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses end the activity; ERR_OK counts as paid, and any other code, a cancel
        // included, counts as unpaid.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) finish(resp.errCode == BaseResp.ErrCode.ERR_OK)
    }

    private fun finish(paid: Boolean) {
        // The code is always RESULT_OK and the extra carries the outcome, so a result without it,
        // such as the user backing out, parses as unpaid.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PAID, paid))
        finish()
    }

    /** Pays a charge; the result says whether it was paid. */
    class Pay : ActivityResultContract<ChargeInfoBO, Boolean>() {
        override fun createIntent(context: Context, input: ChargeInfoBO): Intent =
            Intent(context, WXPayEntryActivity::class.java).putExtra(KEY_CREDENTIAL, input.credential)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(KEY_PAID, false) == true
    }

    companion object {
        private const val KEY_CREDENTIAL = "credential"
        private const val KEY_PAID = "paid"
    }
}
