/*
 * Checks that links on the app's scheme reach the right screen with the right extras. follow
 * builds a VIEW intent for a path and asks the package manager which activity takes it. It then
 * starts that activity, expects it to finish at once, and returns the intent it started in its
 * place. assertOpens checks that intent's target class, its extras and the deep-link flag. Each
 * test begins with a reset and a sign-in, and a reset follows it.
 */
package com.fenrazo.hoook.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.artist.CombineActivity
import com.fenrazo.hoook.ui.artist.StarPaymentActivity
import com.fenrazo.hoook.ui.dynamic.LiveListActivity
import com.fenrazo.hoook.ui.dynamic.LivePreviewActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.hoook.ui.me.ProfileUpdateActivity
import com.fenrazo.hoook.ui.order.StarOrderListActivity
import com.fenrazo.hoook.ui.post.CommentHisActivity
import com.fenrazo.hoook.ui.post.LikeHisActivity
import com.fenrazo.repository.repos.ChatRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun setUp() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /** Fires the link as a browser or a push would: the system picks the activity the manifest names for it. */
    private fun follow(path: String): Intent? {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://app.example$path"))
        // The !! makes the test throw if nothing in the manifest takes the link, so no assertion
        // is reached.
        val handler = context.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(handler) as Class<Activity>, view).setup().get()
        // The handler must finish at once, passing the link on as a started intent instead of
        // showing itself.
        assertTrue(activity.isFinishing)
        // This is null when the handler started nothing, which anUnknownLinkOpensNothing relies
        // on.
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertOpens(path: String, screen: Class<*>, vararg extras: Pair<String, Any>): Intent {
        val intent = follow(path)!!
        // The path is the assertion message, so a failure names the link that broke.
        assertEquals(path, screen.name, intent.component!!.className)
        // Values are compared with equals, so their type counts: "/main/3" must give the String
        // "3", while startChat must give the Int 1.
        extras.forEach { (key, value) -> assertEquals(path, value, intent.extras!!.get(key)) }
        // Every forwarded intent must carry the flag set to true; a missing flag reads as false
        // and fails.
        assertTrue(path, intent.getBooleanExtra("is_deep_link_flag", false))
        return intent
    }

    @Test
    fun eachLinkOpensItsScreenWithThePathsParameters() {
        // Path segments become extras, so "live2" in the path must come back under KEY_LIVE_ID.
        assertOpens("/live/preview/live2", LivePreviewActivity::class.java, "KEY_LIVE_ID" to "live2")
        assertOpens("/live/live1", LiveListActivity::class.java, "KEY_LIVE_ID" to "live1")
        assertOpens("/star/payment/1", StarPaymentActivity::class.java, "KEY_ARTIST_ID" to "1")
        assertOpens("/chat/a1/c9", ChatMessageActivity::class.java, "accId" to "a1", "chatId" to "c9")
        assertOpens("/accountConf/a2", ChatMessageActivity::class.java, "accId" to "a2")
        // Links without parameters check only the screen and the flag.
        assertOpens("/customerService", ChatMessageActivity::class.java)
        assertOpens("/star/orderList", StarOrderListActivity::class.java)
        assertOpens("/user/nicknameUpdate", ProfileUpdateActivity::class.java)
        assertOpens("/comment/push", CommentHisActivity::class.java, "source" to "push")
        assertOpens("/like/push", LikeHisActivity::class.java, "source" to "push")
        assertOpens("/main/3", MainActivity::class.java, "position" to "3")

        // The combination intent is kept and used to start the screen itself, which must then show
        // both members of the group.
        val group = assertOpens("/star/combination/g1", CombineActivity::class.java, "KEY_COMBINE_ID" to "g1")
        val page = Robolectric.buildActivity(CombineActivity::class.java, group).setup().get()
        waitUntil { shownTexts(page).containsAll(listOf("Lena", "Kai")) }
    }

    @Test
    fun startChatOpensTheChatWithThatIdOrElseTheChatTab() {
        // With no local chat for the id, the link falls back to the main screen with position 1 as
        // an Int.
        assertOpens("/main/startChat/nochat", MainActivity::class.java, "position" to 1)

        // createNewChat suspends, so runBlocking makes sure the chat exists before its id is put
        // into the link.
        runBlocking { ChatRepository.createNewChat("2") }
        val chat = ChatRepository.chatByArtistId("2")!!
        assertOpens("/main/startChat/${chat.id}", ChatMessageActivity::class.java, "accId" to chat.accId)
    }

    @Test
    fun anUnknownLinkOpensNothing() {
        // Both an unknown path and a payment link without its id leave the handler starting
        // nothing.
        assertNull(follow("/nowhere/1"))
        assertNull(follow("/star/payment"))
    }
}
