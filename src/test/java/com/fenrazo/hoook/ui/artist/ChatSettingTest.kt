/*
 * Drives a star chat's settings screen and checks that each change reaches both the server's chat
 * record and ChatRepository. chatAndSettings has star "1" send a message and opens the chat for
 * account a1. Once that message shows, it taps the top bar's settings button and returns the
 * chat's controller together with the settings activity. serverChat reads the server's one chat
 * between user 10001 and star "1". The tests cover editing my nickname, picking a background from
 * the album, and the follow switch, including the case where the server refuses.
 */
package com.fenrazo.hoook.ui.artist

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.artist.ChatAudioActivity
import app.gift.send.NotificationOpenDialog
import com.fenrazo.hoook.AppTestSupport.addPhoto
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.grant
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.returnResult
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.starSays
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.repository.repos.ChatRepository
import com.hoookapp.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSettingTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /** Lena's chat, open once her message shows, and its settings opened from the top bar. */
    private fun chatAndSettings(): Pair<ActivityController<ChatMessageActivity>, Activity> {
        // The message gives the chat something to show, so the test can tell when the chat has
        // loaded.
        starSays("1", "Hi")
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java,
            Intent(context, ChatMessageActivity::class.java).putExtra(ChatAudioActivity.KEY_ACC_ID, "a1")).setup()
        waitUntil { shownTexts(chat.get()).contains("Hi") }
        chat.get().findViewById<View>(R.id.topbar_right_setting)!!.performClick()
        // The controller is returned as well, so a test can pause and resume the chat later.
        return chat to open(chat.get())
    }

    /**
     * single throws if the server holds no such chat or more than one, so this must not be read
     * after the chats are cleared.
     */
    private val serverChat get() = server.state.chats.single { it.userId == 10001L && it.starId == "1" }

    @Test
    fun myNewNicknameIsSavedOnTheServerAndShownInTheSettings() {
        val (_, settings) = chatAndSettings()
        tapText(settings, "My nickname")
        val edit = open(settings)
        edit.findViewById<EditText>(R.id.editText)!!.setText("Amy L")
        // "Amy L" is 5 characters and the counter shows 15 left, so the field allows 20.
        assertTrue(shownTexts(edit).contains("15 characters left"))
        edit.findViewById<View>(R.id.topbar_right_save)!!.performClick()
        // The edit screen finishes once the save is done, so waiting for that means the server
        // call is over.
        waitUntil { edit.isFinishing }

        assertEquals("Amy L", serverChat.myNickname)
        assertEquals("Amy L", ChatRepository.chatByAccId("a1").myNickname)
        // A new settings screen built from the same intent shows whether the nickname loads again,
        // not just whether it was kept on screen.
        Robolectric.buildActivity(ChatSettingActivity::class.java, settings.intent).setup().get().let {
            assertTrue(shownTexts(it).contains("Amy L"))
        }
    }

    @Test
    fun aBackgroundPickedFromTheAlbumIsUploadedAndShownBehindTheChat() {
        // A plain red photo lets the test recognise it later by the centre pixel of the
        // background.
        addPhoto("Pictures/Screenshots", Color.RED)
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (chat, settings) = chatAndSettings()
        tapText(settings, "Chat background")
        val edit = open(settings)
        val recommended = edit.findViewById<RecyclerView>(R.id.bgCardGroup)!!
        // The four recommended backgrounds must have loaded before the album entry is used.
        waitUntil { recommended.adapter!!.itemCount == 4 }

        tapText(edit, "Choose from the album")
        val album = open(edit)
        val photos = album.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { photos.childCount > 0 }
        photos.getChildAt(0).performClick()
        // The album's pick is handed back to the edit screen as its result, and that starts the
        // upload.
        returnResult(edit, album)
        waitUntil { edit.isFinishing }

        // The background is stored as a URL on the server; removing the base URL leaves the object
        // key. That key must lie under chatBg/ and exist in the server's store.
        val key = serverChat.chatBg!!.substringAfter(server.baseUrl)
        assertTrue(key.startsWith("chatBg/"))
        assertTrue(key in server.state.objects)
        // Pausing and resuming the chat, as when coming back from settings, gives it the chance to
        // load the new background.
        chat.pause().resume()
        val bg = chat.get().findViewById<ImageView>(R.id.bgView)!!
        waitUntil {
            val shown = (bg.drawable as? BitmapDrawable)?.bitmap
            // Color.RED has a red value of 255, so a red value above 200 at the centre shows the
            // chosen photo rather than a recommended one.
            shown != null && Color.red(shown.getPixel(shown.width / 2, shown.height / 2)) > 200
        }
    }

    @Test
    fun theFollowSwitchSticksAsksForNotificationsAndFlipsBackWhenTheServerRefuses() {
        val (_, settings) = chatAndSettings()
        val concerned = settings.findViewById<SwitchCompat>(R.id.concerned)!!
        // Following is on by default, so the first click turns it off.
        assertTrue(concerned.isChecked)
        concerned.performClick()
        waitUntil { !serverChat.concerned && !ChatRepository.chatByAccId("a1").isConcerned }

        // With notifications off, turning following back on should ask the user to allow them.
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        concerned.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is NotificationOpenDialog }
        // The dialog does not hold the change back: the server already shows the chat as followed
        // again.
        assertTrue(serverChat.concerned)

        // With no chats on the server, the next change is refused with "No such chat".
        server.state.chats.clear()
        concerned.performClick()
        waitUntil { shownTexts(settings).contains("No such chat") }
        // After the refusal the switch flips back to on, and the local record stays followed too.
        assertTrue(concerned.isChecked)
        assertTrue(ChatRepository.chatByAccId("a1").isConcerned)
    }
}
