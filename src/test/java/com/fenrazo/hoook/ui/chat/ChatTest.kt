/*
 * Drives the chat tab and the chat screen against the IM client and the server, checking what
 * shows on screen, what the IM history holds and what ChatRepository keeps. start builds a
 * ChatMessageActivity for an account id. send waits for the IM login, fills the input and taps
 * send as a user would. row finds the list row that shows a given text. The tests cover the order
 * of chats and their unread counts, texts and drafts kept after reopening, taking a message back,
 * read receipts, the VIP rule for sending, translation, and the preview text for each kind of last
 * message.
 */
package com.fenrazo.hoook.ui.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.artist.ChatAudioActivity
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.starSays
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.vo.ChatVO
import com.fenrazo.repository.vo.emuns.MessageStatus
import com.hoookapp.android.R
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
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
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /**
     * Returns the controller so a test can drive the lifecycle; open below keeps only the
     * activity.
     */
    private fun start(accId: String) = Robolectric.buildActivity(
        ChatMessageActivity::class.java,
        Intent(context, ChatMessageActivity::class.java).putExtra(ChatAudioActivity.KEY_ACC_ID, accId)
    ).setup()

    private fun open(accId: String) = start(accId).get()

    /**
     * Sends through the input and the button, so the screen's own checks, such as the VIP rule,
     * apply.
     */
    private fun send(chat: ChatMessageActivity, text: String) {
        waitUntil { NimCloud.online() == "u10001" } // as a user waits for the chat to connect
        chat.findViewById<EditText>(R.id.edit_chat_message_input)!!.setText(text)
        Thread.sleep(250) // the send button ignores a second tap within 200 ms
        chat.findViewById<View>(R.id.btn_send)!!.performClick()
    }

    /**
     * Only rows currently attached to the RecyclerView are searched, so a row scrolled out of view
     * is not found and first throws.
     */
    private fun row(chat: ChatMessageActivity, text: String): View {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerview)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            fun has(view: View): Boolean = view is TextView && view.text.toString() == text ||
                view is android.view.ViewGroup && (0 until view.childCount).any { has(view.getChildAt(it)) }
            has(row)
        }
    }

    @Test
    fun starMessageMovesItsChatUpWithItsUnreadCountAndOpensIt() {
        // Position 1 opens the main screen on the chat tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("position", 1)).setup().get()
        waitUntil { shownTexts(main).contains("Customer service") }
        val findStar = { shownTexts(main).count { it == "Find a star to chat with" } } // the empty state's, then the list's
        // Before any star writes, the text appears once, from the empty state.
        assertEquals(1, findStar())

        starSays("2", "Hello from Kai")
        waitUntil { shownTexts(main).contains("Hello from Kai") }
        starSays("1", "Hi, it's Lena")
        waitUntil { shownTexts(main).contains("Hi, it's Lena") }
        // Still one once chats exist, since the empty state's copy gives way to the list's.
        assertEquals(1, findStar())

        // The star who wrote last comes first, with one unread message.
        assertEquals(listOf("1", "2"), ChatRepository.chatList().map { it.artistId })
        assertEquals(1, ChatRepository.chatList()[0].unread)
        tapText(main, "Lena")
        // The tap only records the intent it would start; the test checks that intent without
        // launching the chat.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatMessageActivity::class.java.name, intent.component!!.className)
        assertEquals("a1", intent.getStringExtra(ChatAudioActivity.KEY_ACC_ID))
    }

    @Test
    fun textsToCustomerServiceStayAfterReopeningAndAFreshOneCanBeTakenBack() {
        val controller = start(ChatVO.CUSTOMER_ACC_ID)
        val chat = controller.get()
        send(chat, "Hello")
        send(chat, "My order is late")
        // The history from the user to the customer service account must hold both texts before
        // the local statuses are checked.
        waitUntil { NimCloud.history("u10001", "s001").size == 2 }
        // Every local message must reach Success before the screen closes, so nothing is still
        // sending at teardown.
        waitUntil { ChatRepository.messageList(ChatVO.CUSTOMER_CHAT).all { it.status == MessageStatus.Success } }
        // This text is left unsent, and the reopened chat must show it again in the input.
        chat.findViewById<EditText>(R.id.edit_chat_message_input)!!.setText("one more thing")
        // A full teardown makes the next open build a new activity, which has to load everything
        // again.
        controller.pause().stop().destroy()

        val again = open(ChatVO.CUSTOMER_ACC_ID)
        waitUntil { shownTexts(again).containsAll(listOf("Hello", "My order is late")) }
        assertEquals("one more thing", again.findViewById<EditText>(R.id.edit_chat_message_input)!!.text.toString())
        // The message is looked up before it is taken back, so its id can be checked against the
        // IM afterwards.
        val late = ChatRepository.messageList(ChatVO.CUSTOMER_CHAT).single { it.content == "My order is late" }
        row(again, "My order is late").performLongClick()
        waitUntil { shownTexts(again).contains("Take back") }
        tapText(again, "Take back")
        // Taking a message back replaces it with a notice, while the other text stays shown.
        waitUntil { shownTexts(again).contains("You took back a message") }
        assertTrue(NimCloud.isRevoked(late.id))
        assertTrue(shownTexts(again).contains("Hello"))
    }

    @Test
    fun starMessageArrivingWhileTheChatIsOpenIsShownAndRead() {
        // This message arrives before the chat opens; the second one arrives while it is open.
        starSays("1", "First")
        val chat = open("a1")
        waitUntil { shownTexts(chat).contains("First") }

        starSays("1", "Are you there?")
        waitUntil { shownTexts(chat).contains("Are you there?") }
        // Showing the message in an open chat marks every message from the star to the user as
        // read, and the local unread count drops to 0.
        waitUntil { NimCloud.history("a1", "u10001").all { it.status == MsgStatusEnum.read } }
        assertEquals(0, ChatRepository.chatByAccId("a1").unread)
    }

    @Test
    fun sendingToAStarFollowsTheServersSendPermission() {
        starSays("1", "Hi")
        val chat = open("a1")
        waitUntil { shownTexts(chat).contains("Hi") }

        send(chat, "Hello Lena")
        // Without VIP the send is refused with a notice mentioning VIP, and the text never reaches
        // the IM.
        waitUntil { shownTexts(chat).any { it.contains("VIP") } }
        assertFalse(NimCloud.history("u10001", "a1").any { it.content == "Hello Lena" })

        // The user's VIP with star "1" now ends a day from now (86_400_000 ms is 24 h), so the
        // same text goes through.
        server.state.users.getValue(10001).vipEnd["1"] = Date(System.currentTimeMillis() + 86_400_000)
        send(chat, "Hello Lena")
        waitUntil { NimCloud.history("u10001", "a1").any { it.content == "Hello Lena" } }
    }

    @Test
    fun starsMessageIsTranslatedWhereTheStarGaveOne() {
        val message = MessageBuilder.createTextMessage("u10001", SessionTypeEnum.P2P, "你好")
        // The translation travels in the message's remote extension under translateEN.
        message.remoteExtension = mapOf("translateEN" to "Hello there")
        // The message is delivered as coming from a1 to user u10001.
        NimCloud.deliver("a1", message)
        val chat = open("a1")
        waitUntil { shownTexts(chat).contains("你好") }

        row(chat, "你好").performLongClick()
        waitUntil { shownTexts(chat).contains("Translate") }
        tapText(chat, "Translate")
        waitUntil { shownTexts(chat).contains("Hello there") }
    }

    @Test
    fun chatListTextsNameEachKindOfLastMessage() {
        // One ChatVO is reused and its type is changed before each check.
        val chat = ChatVO("c1", content = "hi")
        val text = { type: com.fenrazo.repository.vo.emuns.MessageType -> chat.also { it.type = type }.contentStr(context).toString() }
        assertEquals("[Image]", text(com.fenrazo.repository.vo.emuns.MessageType.Image))
        assertEquals("[Voice]", text(com.fenrazo.repository.vo.emuns.MessageType.Audio))
        assertEquals("[Post]", text(com.fenrazo.repository.vo.emuns.MessageType.Post))
        // A custom message reads as a gift with a fixed line, whatever its content.
        assertEquals("[Gift] A gift for you", text(com.fenrazo.repository.vo.emuns.MessageType.Custom))
        // A tip shows its content unchanged.
        assertEquals("hi", text(com.fenrazo.repository.vo.emuns.MessageType.Tips))
        // With a draft set, a Text message reads as the draft with its label instead of the
        // content.
        chat.draft = "see you"
        assertEquals("[Draft] see you", text(com.fenrazo.repository.vo.emuns.MessageType.Text))
    }
}
