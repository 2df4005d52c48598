/*
 * Tests the gift, intimacy and fan-rank screens reached from a star's chat. openChat signs in the
 * given user, has star "1" send "Hi", and opens the chat for account "a1". sendGift taps the gift
 * button and confirms the dialog, then waits on the server's order count. The tests walk from the
 * chat through settings, My gifts and the fan rank, or through the intimacy page, and compare each
 * screen with server state. One test adds gift orders straight to the server to page the gift
 * list. Each test starts and ends with reset.
 */
package com.fenrazo.hoook.ui.rank

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.GiftOrder
import app.chat.artist.ChatAudioActivity
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.fundCoins
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.starSays
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.chat.MyGiftActivity
import com.fenrazo.repository.repos.ChatRepository
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FanRankTest {

    @Before
    fun clean() = reset()

    @After
    fun cleanUp() = reset()

    private fun openChat(userId: Long): ChatMessageActivity {
        signIn(userId)
        starSays("1", "Hi", userId)
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java,
            Intent(context, ChatMessageActivity::class.java).putExtra(ChatAudioActivity.KEY_ACC_ID, "a1")).setup().get()
        // Waiting for "Hi" confirms that the chat history loaded before the caller uses the
        // screen.
        waitUntil { shownTexts(chat).contains("Hi") }
        return chat
    }

    private fun sendGift(chat: ChatMessageActivity) {
        // The count is taken before the tap, so the wait below knows exactly one new order
        // arrived, however many existed before.
        val sent = server.state.giftOrders.size
        Thread.sleep(250) // the gift button ignores a second tap within 200 ms
        chat.findViewById<View>(R.id.btn_gift)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && shownTexts(chat).contains("Send") }
        tapText(chat, "Send")
        // The wait also requires the dialog to be closed, so a following sendGift never taps while
        // the previous dialog still shows.
        waitUntil { server.state.giftOrders.size == sent + 1 && ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    @Test
    fun twoGiftsSentShowInMyGiftsAndTheFanRankShowsTheServersScore() {
        // Coins are funded before any gift is sent; the tests that send no gifts skip this.
        fundCoins()
        val chat = openChat(10001)
        sendGift(chat)
        sendGift(chat)

        chat.findViewById<View>(R.id.topbar_right_setting)!!.performClick()
        // Each screen is taken with open from the one before it, right after the tap that started
        // it.
        val settings = open(chat)
        tapText(settings, "My gifts")
        val gifts = open(settings) as MyGiftActivity
        waitUntil { shownTexts(gifts).contains("Gifts sent: 2") }
        assertTrue(shownTexts(gifts).contains("Gifts I sent Lena"))
        assertEquals(2, shownTexts(gifts).count { it == "Rose" })

        tapText(gifts, "Fan rank")
        val rank = open(gifts)
        waitUntil { shownTexts(rank).containsAll(listOf("Ben", "Cara", "Amy")) }
        // The score is read from the server, then pinned to 2, matching the two gifts sent above;
        // the screen value is compared with this server score.
        val score = server.state.users.getValue(10001).intimacy.getValue("1")
        assertEquals(2L, score)
        val self = rank.findViewById<View>(R.id.bottomLayout)!!
        assertEquals(score.toString(), self.findViewById<TextView>(R.id.rankValue)!!.text.toString())
        // In the user's own row, the third-place marker shows and the not-on-the-list marker is
        // hidden.
        assertTrue(self.findViewById<View>(R.id.third)!!.isShown)
        assertTrue(!self.findViewById<View>(R.id.notOnTheList)!!.isShown)
    }

    @Test
    fun intimacyShowsWhatTheChatHoldsExplainsAndOpensTheRank() {
        val chat = openChat(10002)
        chat.findViewById<View>(R.id.intimacyRoot)!!.performClick()
        val intimacy = open(chat)
        // User 10002 sent no gifts in this test, so the heart gift count is 0.
        assertTrue(shownTexts(intimacy).containsAll(listOf("120", "My intimacy with Lena")))
        assertEquals("1", intimacy.findViewById<TextView>(R.id.interactionTimes)!!.text.toString())
        assertEquals("0", intimacy.findViewById<TextView>(R.id.heartGift)!!.text.toString())

        intimacy.findViewById<View>(R.id.explain)!!.performClick()
        waitUntil { shownTexts(intimacy).contains("About intimacy") }
        tapText(intimacy, "Got it")

        // After "Got it" closes the explanation, tapping the intimacy area on the intimacy page
        // opens the rank.
        intimacy.findViewById<View>(R.id.intimacyRoot)!!.performClick()
        val rank = open(intimacy)
        waitUntil { shownTexts(rank).containsAll(listOf("Ben", "Cara")) }
        // Comparing visibility rather than isShown lets either GONE or INVISIBLE pass.
        assertTrue(rank.findViewById<View>(R.id.notOnTheList)!!.visibility != View.VISIBLE)
    }

    @Test
    fun myGiftsShowTheEmptyStateThenRefreshAndLoadOlderPagesOnScroll() {
        signIn(10001)
        // The chat with star "1" is created through the repository, since no chat screen is opened
        // in this test.
        runBlocking { ChatRepository.createNewChat("1") }
        val gifts = Robolectric.buildActivity(MyGiftActivity::class.java, Intent(context, MyGiftActivity::class.java)
            .putExtra("KEY_ACC_ID", "a1").putExtra("KEY_ARTIST_ID", "1")).setup().get()
        waitUntil { gifts.findViewById<View>(R.id.emptyText)!!.isShown }

        val rose = server.state.gifts.first { it.type == "101" }
        // The 25 orders go into server state with no UI, so only the refresh below can bring them
        // on screen.
        repeat(25) { server.state.giftOrders += GiftOrder("o$it", 10001, rose, "1", null, 1, Date()) }
        gifts.findViewById<QMUIPullRefreshLayout>(R.id.pullRefresh)!!.setToRefreshDirectly()
        val list = gifts.findViewById<RecyclerView>(R.id.recyclerView)!!
        // 20 items with "Gifts sent: 25" shows that the first page stops at 20 while the header
        // counts every order.
        waitUntil { list.adapter!!.itemCount == 20 && shownTexts(gifts).contains("Gifts sent: 25") }
        assertTrue(!gifts.findViewById<View>(R.id.emptyText)!!.isShown)
        // Scrolling to index 19, the last loaded item, makes the list fetch the next page, which
        // holds the other 5.
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 25 }
    }
}
