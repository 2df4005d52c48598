/*
 * Robolectric tests of the live room page. Each test starts from a reset, signed-in state, opens
 * LiveListActivity on a live id and reaches the current room fragment's binding through room().
 * The tests check chat delivery through NimCloud, rotation from accelerometer events, concurrent
 * IM sign-ins, sending a gift against the coin balance, and buying a paid room's ticket.
 */
package app.dynamic.presenter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.inputmethod.EditorInfo
import app.live.chat.LiveCommentAdapter
import app.wallet.ui.CoinChargeDialog
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.fundCoins
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.dynamic.LiveListActivity
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.manager.NimManager
import com.fenrazo.repository.nim.model.ChatCustomMessage
import com.fenrazo.repository.repos.LiveRepository
import com.fenrazo.repository.utils.toJson
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /**
     * Opens the list already on the given live; setup() takes the activity through create, start
     * and resume.
     */
    private fun enter(liveId: String) = Robolectric.buildActivity(LiveListActivity::class.java,
        Intent(context, LiveListActivity::class.java).putExtra(LiveListActivity.KEY_LIVE_ID, liveId)).setup()

    /**
     * Looks up the fragment tagged "f" plus the current item, the tag ViewPager2's fragment
     * adapter uses with default item ids.
     */
    private fun LiveListActivity.room() =
        supportFragmentManager.findFragmentByTag("f${findViewById<androidx.viewpager2.widget.ViewPager2>(com.hoookapp.android.R.id.viewPager)!!.currentItem}") as RechargeBaseFragment

    /**
     * Posts a custom room message to room1 as the given account. Its JSON body holds the message
     * type, the data and the sender's name; "liveTranslate" is the type that carries a
     * translation.
     */
    private fun say(account: String, name: String, data: ChatCustomMessage.MsgData, type: String = "text") = NimCloud.sendToRoom(account,
        ChatRoomMessageBuilder.createChatRoomCustomMessage("room1", ChatCustomMessage.Attachment(
            ChatCustomMessage(ChatCustomMessage.MetaInfo(type), data, ChatCustomMessage.UserInfo(name)).toJson())))

    @Test
    fun theRoomsChatReachesEveryoneInIt() {
        val page = enter("live1").get()
        val room = page.room()
        waitUntil { "Amy came in" in shownTexts(page) }
        NimCloud.enterRoom("u10002", "room1", "Ben")
        say("u10002", "Ben", ChatCustomMessage.MsgData(text = "Hello everyone"))
        waitUntil { "Ben: Hello everyone" in shownTexts(page) }
        // Two members are in the room now: the signed-in user and the second account.
        assertEquals("2", room.binding!!.count.text.toString())
        NimCloud.enterRoom("a1", "room1", "Lena")
        say("a1", "Lena", ChatCustomMessage.MsgData(text = "大家好", translateEN = "Hello, fans"), "liveTranslate")
        waitUntil { " Hello, fans" in shownTexts(page) } // the star's line, in the device's language

        // Tapping the hint opens the input, and the IME send action submits it as a keyboard
        // would.
        room.binding!!.hint.performClick()
        room.binding!!.edit.setText("Hi Ben")
        room.binding!!.edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitUntil { "Amy: Hi Ben" in shownTexts(page) }
        // The other member's history shows that the line went through the IM and not only to the
        // sender's screen.
        assertTrue(NimCloud.roomHistory("u10002", "room1").any { it.attachStr.contains("Hi Ben") })
    }

    @Test
    fun theRoomTurnsWithTheDevice() {
        val sensors = context.getSystemService(SensorManager::class.java)
        // The sensor is registered before the page opens so that the page's listener can find it.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val page = enter("live1").get()
        waitUntil { "Amy came in" in shownTexts(page) } // the room's IM sign-in has stored its account
        fun hold(x: Float, y: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, 0f)).setTimestamp(System.nanoTime()).build())
        // Gravity along x means the device lies on its side; gravity along negative y below means
        // it is upside down.
        hold(9.8f, 0f) // on its side
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)
        hold(0f, -9.8f) // upside down
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, page.requestedOrientation)
    }

    @Test
    fun roomsSigningInToTheImAtOnceAllGetIn() {
        // A token the API gives replaces the one before, so two rooms opening together must not each fetch one.
        val signIns = List(2) { BaseApplication.applicationScope.async { NimManager.login() } }
        // Both sign-ins must finish, and both must report success.
        waitUntil { signIns.all { it.isCompleted } }
        assertEquals(listOf(true, true), runBlocking { signIns.awaitAll() })
    }

    @Test
    fun aGiftNeedsCoinsWhichTheServerTakesAndItPlaysInTheRoom() {
        val page = enter("live1").get()
        val room = page.room().binding!!
        waitUntil { "Amy came in" in shownTexts(page) }
        room.gift.performClick()
        waitUntil { "Clap" in shownTexts(page) }
        // With no coins yet, sending the gift opens the charge dialog, and cancelling that dialog
        // also closes the gift grid.
        room.send.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is CoinChargeDialog }
        ShadowDialog.getLatestDialog().cancel()
        waitUntil { !room.giftGridRoot.isShown }

        val coins = fundCoins()
        Thread.sleep(250) // a second tap within 200 ms is ignored
        room.gift.performClick()
        // Reopening the grid shows the balance after funding.
        waitUntil { room.balance.text.toString() == "Balance: $coins coins" }
        Thread.sleep(250)
        room.send.performClick()
        waitUntil { room.balance.text.toString() == "Balance: ${coins - 1} coins" }
        // The server, and not only the screen, took one coin, the price of the gift sent here.
        assertEquals(coins - 1, server.state.users.getValue(10001).coins)
        waitUntil { room.giftName.isShown }
        // The room's gift banner names the sender and the gift.
        assertEquals("Amy" to "Clap", room.giftSenderName.text.toString() to room.giftName.text.toString())
    }

    @Test
    fun aPaidRoomStaysShadedUntilItsTicketIsBoughtFromThePreview() {
        runBlocking { LiveRepository().loadLive(true) } // as the feed's live strip has them
        val controller = enter("live2")
        val page = controller.get()
        // The second live is paid, so its room opens under a fee shade.
        waitUntil { "A ticket to this live costs 30 coins" in shownTexts(page) }
        assertTrue(page.room().binding!!.feeShade.isShown)
        tapText(page, "Get a ticket")
        val preview = open(page)
        // The room is paused while the preview is in front, as the system would do.
        controller.pause()
        fundCoins()
        tapText(preview, "Purchase")
        waitUntil { "Purchased" in shownTexts(preview) }
        assertTrue("live2" in server.state.users.getValue(10001).paid)

        // Closing the preview and resuming the room should lift the shade and join the room's
        // chat, shown by the member count.
        preview.finish()
        controller.resume()
        val room = page.room().binding!!
        waitUntil { !room.feeShade.isShown && room.count.text.isNotEmpty() } // in the room's chat
    }
}
