/*
 * Covers buying coins and sending gifts as the signed-in seeded user. In the charge test, the
 * WeChat pay screen finishes without paying and the order stays unpaid. Once the server marks the
 * order paid, the balance and bill update after the wallet resumes. The gift tests first get a
 * text from a star so the chat exists. They then either pay the cheapest type-101 gift from funded
 * coins, or, with no coins, get the coin dialog and no order.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.chat.artist.ChatAudioActivity
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.fundCoins
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.starSays
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import apiserver.payCharge
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.repository.vo.emuns.MessageType
import com.fenrazo.repository.repos.ChatRepository
import com.hoookapp.android.R
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun aChargeEndsUnpaidWithoutWeChatAndPaysOnlyOnThePaymentNotice() {
        val controller = Robolectric.buildActivity(WalletActivity::class.java).setup()
        val wallet = controller.get()
        val balance = wallet.findViewById<TextView>(R.id.coinValue)!!
        // The seeded user starts at zero coins, so the loaded balance reads 0.
        waitUntil { balance.text.toString() == "0" }
        wallet.findViewById<View>(R.id.charge)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is CoinChargeDialog }
        val product = server.state.coinProducts.first()
        // Tapping the product's label, "<coin> coins", creates an order and starts payment.
        tapText(wallet, "${product.coin} coins")

        waitUntil { shadowOf(wallet).peekNextStartedActivityForResult() != null }
        val request = shadowOf(wallet).nextStartedActivityForResult
        // Payment goes through WXPayEntryActivity started for a result, and the server holds
        // exactly one order, still unpaid.
        assertEquals(WXPayEntryActivity::class.java.name, request.intent.component!!.className)
        val order = server.state.coinOrders.single()
        assertFalse(order.paid)
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java, request.intent).setup().get()
        // Without WeChat the pay screen finishes at once, and its result is fed back to the wallet
        // by hand.
        assertTrue(pay.isFinishing)
        shadowOf(wallet).receiveResult(request.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        waitUntil { shownTexts(wallet).contains("The payment was not completed") }
        assertEquals(0, server.state.users.getValue(10001).coins)

        // Marks the order paid as the payment notice does; the pause and resume make the wallet
        // read the balance again.
        server.payCharge(order.orderNo)
        controller.pause().resume()
        waitUntil { balance.text.toString() == product.coin.toString() }
        wallet.findViewById<View>(R.id.billDetail)!!.performClick()
        // The bill screen is built from the intent the wallet just started, and must list the
        // purchase.
        val bill = Robolectric.buildActivity(BillingDetailActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        waitUntil { shownTexts(bill).contains("Bought ${product.coin} coins") }
    }

    @Test
    fun aGiftInAChatIsPaidWithCoinsAndSentAsAGiftMessage() {
        // fundCoins pays an order for the first product and returns its coin count, which the gift
        // panel shows as the balance.
        val coins = fundCoins()
        // A text from star 1 (account a1) to u10001 creates the chat that this screen opens by
        // account id.
        starSays("1", "Hi")
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java,
            Intent(context, ChatMessageActivity::class.java).putExtra(ChatAudioActivity.KEY_ACC_ID, "a1")).setup().get()
        waitUntil { shownTexts(chat).contains("Hi") }

        chat.findViewById<View>(R.id.btn_gift)!!.performClick()
        waitUntil { shownTexts(chat).contains(coins.toString()) }
        // The test expects Send to send the cheapest type-101 gift by default.
        val gift = server.state.gifts.filter { it.type == "101" }.minByOrNull { it.price }!!
        tapText(chat, "Send")

        // Sending is complete once a custom message is in the a1–u10001 history.
        waitUntil { NimCloud.history("a1", "u10001").any { it.msgType == MsgTypeEnum.custom } }
        val order = server.state.giftOrders.single()
        assertEquals(gift.id, order.gift.id)
        // The gift's price comes off the balance; for example, 60 coins and a price of 10 leave
        // 50.
        assertEquals(coins - gift.price, server.state.users.getValue(10001).coins)
        val message = ChatRepository.messageList(ChatRepository.chatByAccId("a1")).last()
        assertEquals(MessageType.Custom, message.type)
        // The chat message's batchId links it to the gift order's traceId.
        assertEquals(order.traceId, message.batchId)
        waitUntil { shownTexts(chat).contains(gift.name) }
    }

    @Test
    fun tooFewCoinsForAGiftOpensTheCoinDialog() {
        starSays("1", "Hi")
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java,
            Intent(context, ChatMessageActivity::class.java).putExtra(ChatAudioActivity.KEY_ACC_ID, "a1")).setup().get()
        waitUntil { shownTexts(chat).contains("Hi") }
        chat.findViewById<View>(R.id.btn_gift)!!.performClick()
        waitUntil { shownTexts(chat).contains("Send") }
        tapText(chat, "Send")
        waitUntil { ShadowDialog.getLatestDialog() is CoinChargeDialog }
        // A short balance must create no gift order on the server.
        assertTrue(server.state.giftOrders.isEmpty())
    }
}
