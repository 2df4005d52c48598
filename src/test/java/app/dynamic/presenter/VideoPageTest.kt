/*
 * Robolectric tests of the single-video page PostVideoListActivity, opened on a post id and artist
 * id from the dynamic feed after a reset and a sign-in. The tests check playback, pausing, quality
 * and speed, likes, shares and the view record on the server. They also check comment threads that
 * persist across reopening, with delete and report, reporting the post itself, and unlocking a
 * paid video with coins.
 */
package app.dynamic.presenter

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.Comment
import apiserver.Post
import apiserver.Video
import app.live.chat.ShareDialog
import app.mvp.enums.PostDataSource
import app.wallet.ui.CoinChargeDialog
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.fundCoins
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.dynamic.VideoListActivity
import com.fenrazo.hoook.ui.post.PostVideoListActivity
import com.fenrazo.repository.repos.PostRepository
import com.hoookapp.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPageTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /**
     * Builds and sets up the page and returns the activity; the source tells it which post list
     * the id belongs to.
     */
    private fun open(postId: String, artistId: String) = Robolectric.buildActivity(
        PostVideoListActivity::class.java,
        Intent(context, PostVideoListActivity::class.java).putExtra(VideoListActivity.KEY_ARTIST_ID, artistId)
            .putExtra(VideoListActivity.KEY_POST_ID, postId).putExtra(VideoListActivity.KEY_SOURCE, PostDataSource.Dynamic)
    ).setup().get()

    private fun <T : View> PostVideoListActivity.view(id: Int) = findViewById<T>(id)!!

    /**
     * Runs the main looper forward by the given seconds, so delayed work such as playback progress
     * can run.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Types into the comment field and submits it with the keyboard's send action, as a user
     * would.
     */
    private fun send(page: PostVideoListActivity, text: String) {
        val edit = page.view<EditText>(R.id.edit)
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /** The comment row, or the reply row inside one, that shows text, scrolled into view. */
    private fun row(page: PostVideoListActivity, text: String): View? {
        val list = page.view<RecyclerView>(R.id.recyclerview)
        // A top-level comment matches by its own text or by the text of any reply in its list.
        val index = (list.adapter as CommentAdapter).dataList.indexOfFirst { it.comment == text || it.list.any { sub -> sub.comment == text } }
        if (index < 0) return null
        // Scrolls to the row and lets layout run briefly, since a holder exists only for a bound,
        // visible row.
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A row that is not yet bound, or is not a ViewGroup, counts as not shown.
        val item = list.findViewHolderForAdapterPosition(index)?.itemView as? ViewGroup ?: return null
        val subs = item.findViewById<ViewGroup>(R.id.subCommentRoot)!!
        // A row shows the text when one of its direct TextViews ends with it, which also covers
        // reply rows prefixed with the name they answer.
        fun shows(row: ViewGroup) = (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text.toString().endsWith(text) }
        // A matching reply row wins over the top-level row.
        return (0 until subs.childCount).map { subs.getChildAt(it) as ViewGroup }.firstOrNull(::shows) ?: item.takeIf(::shows)
    }

    @Test
    fun videoPlaysTakesALikeAndAShareAndRecordsTheView() {
        val page = open("p1", "1")
        waitUntil { shownTexts(page).containsAll(listOf("Rehearsal day", "Lena", "1 h ago", "00:45")) }
        // Opening the post records the view on the server for the signed-in user.
        waitUntil { "p1" in server.state.users.getValue(10001).viewed }

        // After two seconds the cover is gone, the play button is hidden and the seek bar has
        // moved to at least 1500.
        idle(2)
        assertEquals(View.GONE, page.view<View>(R.id.videoImg).visibility)
        assertFalse(page.view<View>(R.id.play).isShown)
        assertTrue(page.view<SeekBar>(R.id.seek).progress >= 1500)

        val video = page.view<View>(R.id.videoRoot)
        // After two taps the play button shows and the progress stays put for two more seconds, so
        // the video is paused.
        video.performClick()
        video.performClick()
        assertTrue(page.view<View>(R.id.play).isShown)
        val paused = page.view<SeekBar>(R.id.seek).progress
        idle(2)
        assertEquals(paused, page.view<SeekBar>(R.id.seek).progress)

        page.view<View>(R.id.more).performClick()
        tapText(page, "480P")
        // The picked quality turns the highlight color once it is applied.
        waitUntil { page.view<TextView>(R.id.quality_480).currentTextColor == Color.parseColor("#00cee9") }
        idle(2) // the new quality stays paused
        assertEquals(paused, page.view<SeekBar>(R.id.seek).progress)
        Thread.sleep(250) // a second tap within 200 ms is ignored
        page.view<View>(R.id.more).performClick()
        tapText(page, "2x")
        // The speed highlight is checked at once, with no waiting.
        assertEquals(Color.parseColor("#00cee9"), page.view<TextView>(R.id.speed_2).currentTextColor)

        page.view<View>(R.id.like).performClick()
        // A like raises the shown count to 1 and adds the post to the user's favorites on the
        // server.
        waitUntil { page.view<TextView>(R.id.likeCount).text.toString() == "1" }
        assertTrue("p1" in server.state.users.getValue(10001).favorites)

        page.view<View>(R.id.shareRoot).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
        tapText(page, "WeChat")
        // Picking WeChat in the share dialog counts one share, both on screen and on the server.
        waitUntil { page.view<TextView>(R.id.shareCount).text.toString() == "1" }
        assertEquals(1, server.state.posts.getValue("p1").shareCount)
    }

    @Test
    fun commentsAndRepliesStayAfterReopeningAndOwnOnesCanBeDeletedOthersReported() {
        // A comment of this test's own to report, since a reported one stays hidden for the app.
        server.state.comments += Comment("c9", "p1", 10003, "Buy cheap followers", "en", null, java.util.Date(), 9109)
        val page = open("p1", "1")
        page.view<View>(R.id.commentRoot).performClick()
        // Opening the comments loads the seeded thread, whose replies show with a "Reply <name>:"
        // prefix.
        waitUntil { row(page, "Agreed, can't wait for the show") != null }
        assertTrue(shownTexts(page).containsAll(listOf("This is so good!", "Reply Amy: See you there!")))

        send(page, "First!")
        waitUntil { row(page, "First!") != null }
        send(page, "Second!")
        waitUntil { row(page, "Second!") != null }
        // Tapping a comment makes the next send a reply to it, so the new comment's parentId is
        // that comment's id.
        row(page, "This is so good!")!!.performClick()
        send(page, "Me too")
        waitUntil { row(page, "Me too") != null }
        assertEquals("c1", server.state.comments.single { it.content == "Me too" }.parentId)

        // Likes the reply through its like icon, and the server records the like for the signed-in
        // user.
        row(page, "太好看了")!!.findViewById<View>(R.id.likeIcon)!!.performClick()
        waitUntil { server.state.commentLikes.any { it.commentId == "c2" && it.userId == 10001L } }

        // On the user's own comment the report icon deletes it, from the list and from the server.
        row(page, "Second!")!!.findViewById<View>(R.id.report)!!.performClick()
        waitUntil { row(page, "Second!") == null }
        assertFalse(server.state.comments.any { it.content == "Second!" })

        // On another user's comment the report icon asks for a reason, and picking the first one
        // hides the comment.
        row(page, "Buy cheap followers")!!.findViewById<View>(R.id.report)!!.performClick()
        waitUntil { shownTexts(page).contains("Spam or advertising") }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil { row(page, "Buy cheap followers") == null }
        page.finish()

        // After closing and reopening, the new comments are still there and the deleted and
        // reported ones stay gone.
        val again = open("p1", "1")
        again.view<View>(R.id.commentRoot).performClick()
        waitUntil { row(again, "First!") != null && row(again, "Me too") != null }
        assertTrue(row(again, "Second!") == null && row(again, "Buy cheap followers") == null)
    }

    @Test
    fun aReasonReportsThePostOutOfTheFeedAndCancelReportsNothing() {
        // A post of this test's own to report, since a reported one stays hidden for the app.
        server.state.posts["p99"] = Post("p99", "1", "101", "Buy cheap followers", "", 0, java.util.Date(), 9400, Video("", 10, 1080, 1920, emptyMap()))
        val repos = PostRepository()
        // Loads the feed first so that the repository holds p99 and its removal can be seen.
        runBlocking { repos.loadDynamic(true) }
        val page = open("p99", "1")
        waitUntil { shownTexts(page).contains("Buy cheap followers") }
        page.view<View>(R.id.report).performClick()
        waitUntil { shownTexts(page).contains("Spam or advertising") }
        // Cancelling the reason dialog reports nothing, so the post stays in the repository.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNotNull(repos.dynamicPost("p99"))

        Thread.sleep(250) // the button takes one tap in 200 ms
        page.view<View>(R.id.report).performClick()
        // Picking a reason removes the post from the repository at once and keeps it out after a
        // fresh load.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil { repos.dynamicPost("p99") == null }
        assertTrue(shownTexts(page).contains("Thanks, we will look into it"))
        runBlocking { repos.loadDynamic(true) }
        assertTrue(repos.dynamicList().none { it.id == "p99" })
    }

    @Test
    fun aPaidVideoStaysLockedUntilPaidWithCoins() {
        val page = open("p3", "1")
        // p3 costs 30 coins; while it is locked, the cover stays up even after two seconds.
        waitUntil { shownTexts(page).contains("Unlock this video for 30 coins") }
        idle(2)
        assertTrue(page.view<View>(R.id.videoImg).isShown)

        // With no coins, Unlock opens the charge dialog with its hint, and the server records no
        // purchase.
        tapText(page, "Unlock")
        waitUntil { ShadowDialog.getLatestDialog() is CoinChargeDialog }
        assertTrue(shownTexts(page).contains("Not enough coins: buy some to unlock the post"))
        assertTrue("p3" !in server.state.users.getValue(10001).paid)
        ShadowDialog.getLatestDialog().dismiss()

        val coins = fundCoins()
        Thread.sleep(250) // the button takes one tap in 200 ms
        tapText(page, "Unlock")
        // Once the user is funded, Unlock lifts the shade and the server takes exactly 30 coins;
        // playback then starts and hides the cover.
        waitUntil { !page.view<View>(R.id.feeShade).isShown }
        assertEquals(coins - 30, server.state.users.getValue(10001).coins)
        idle(2)
        assertEquals(View.GONE, page.view<View>(R.id.videoImg).visibility)
    }
}
