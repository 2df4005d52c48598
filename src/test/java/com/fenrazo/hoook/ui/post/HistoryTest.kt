/*
 * Exercises the likes list, likes received, comment history and watch history against the shared
 * test server, with actions by Ben (10002) and Cara (10003) written into server state or sent as
 * raw HTTP calls. Entries in favorites, viewed, comments and commentLikes carry sequence numbers
 * from nextSeq, and the lists show the highest first, so insertion order in each test fixes the
 * expected order on screen. Lists load in pages of 20, and a test that adds enough rows scrolls to
 * a late row and waits for the total to grow. Server state is reset and user 10001 signed in
 * before each test and reset again after.
 */
package com.fenrazo.hoook.ui.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import apiserver.Comment
import apiserver.CommentLike
import apiserver.Post
import apiserver.Video
import app.core.common.ui.post.LikeAdapter
import app.mvp.enums.PostDataSource
import app.update.HeaderFooterAdapter
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.deeplink.DeepLinkIntents
import com.fenrazo.hoook.ui.dynamic.VideoListActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.repos.PostExtraRepository
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.LikeVO
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Date

/** My likes, likes received, comment history and watch history, with another account's part played by the server. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /**
     * The signed-in user's record on the server; tests edit its favorites and viewed maps
     * directly.
     */
    private val me get() = server.state.users.getValue(10001)

    /** Older videos by star 4, so a list comes in more than one page. */
    private fun clips(count: Int) = (0 until count).map { i ->
        Post("clip$i", "4", "101", "Clip $i", "", 0, Date(), 9300L + i, Video("", 30, 1080, 1920, emptyMap())).also { server.state.posts[it.id] = it }
    }

    private fun meTab() = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("position", 3)).setup().get()

    /** The row at index, scrolled into view once the last tap's 200 ms are past (a recycled row takes no second tap at once). */
    private fun row(list: RecyclerView, index: Int): View {
        Thread.sleep(250)
        // idleFor lets the scroll's layout pass run on the paused main looper before the holder is
        // looked up.
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * A tap may start the next screen only after an asynchronous load, so this polls with peek,
     * which leaves the intent queued, and then takes it with nextStartedActivity, which removes
     * it.
     */
    private fun started(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Returns the adapter's dataList, the loaded items without header or footer rows; the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as HeaderFooterAdapter<T, *>).dataList

    @Test
    fun myLikesListTheLikedPostsNewestFirstPageRefreshAndOpen() {
        // p1 gets the lowest sequence, then the 21 clips, then p2, so newest first reads p2,
        // clip20 down to clip0, then p1: 23 posts.
        me.favorites["p1"] = server.state.nextSeq()
        clips(21).forEach { me.favorites[it.id] = server.state.nextSeq() }
        me.favorites["p2"] = server.state.nextSeq()
        val main = meTab()
        main.findViewById<View>(R.id.myLikeRoot)!!.performClick()
        val likes = open(main)
        val list = likes.findViewById<RecyclerView>(R.id.recyclerview)!!
        val posts = { (list.adapter as LikeAdapter).data }
        // A first page has 20 rows, but laying out its last row can already pull in the rest, so
        // at least 20 is enough here.
        waitUntil { posts().size >= 20 } // the next page may follow at once when the last row is laid out
        assertEquals(listOf("p2", "clip20"), posts().take(2).map { it.id })
        list.scrollToPosition(19)
        // 23 is p2, the 21 clips and p1.
        waitUntil { posts().size == 23 }
        assertEquals("p1", posts().last().id)

        me.favorites["p4"] = server.state.nextSeq()
        likes.findViewById<QMUIPullRefreshLayout>(R.id.pullRefresh)!!.setToRefreshDirectly()
        waitUntil { posts().first().id == "p4" }

        // Row 0 is the newly liked p4 and opens PostVideoListActivity; row 1 is p2, which opens
        // PostActivity instead.
        row(list, 0).performClick()
        assertEquals(PostVideoListActivity::class.java.name, started(likes).component!!.className)
        row(list, 1).performClick()
        val image = started(likes)
        assertEquals(PostActivity::class.java.name, image.component!!.className)
        assertEquals("p2", image.getStringExtra("KEY_POST_ID"))
    }

    @Test
    fun likesReceivedListOthersLikesOnTheUsersCommentsAndOpenTheLikedComment() {
        // Ben liked Amy's reply c3 (the seed); Cara likes it and twenty more of Amy's comments, Amy her own.
        server.state.commentLikes += CommentLike("l2", "c3", 10003, Date(), server.state.nextSeq())
        // Amy (10001) writes 20 comments on p4, and Cara likes each of them.
        repeat(20) { i ->
            server.state.comments += Comment("m$i", "p4", 10001, "Note $i", "en", null, Date(), server.state.nextSeq())
            server.state.commentLikes += CommentLike("lm$i", "m$i", 10003, Date(), server.state.nextSeq())
        }
        // Amy's like on her own comment has the highest sequence but must not appear in the list.
        server.state.commentLikes += CommentLike("self", "c3", 10001, Date(), server.state.nextSeq())
        val his = Robolectric.buildActivity(LikeHisActivity::class.java,
            DeepLinkIntents.intentForLikeHis(context, bundleOf("source" to "push"))).setup().get()
        val list = his.findViewById<RecyclerView>(R.id.recyclerView)!!
        // 19 is a first page of the 20 newest likes less Amy's own, which the list leaves out.
        waitUntil { list.items<LikeVO>().size == 19 }
        assertTrue(list.items<LikeVO>().none { it.name == "Amy" })
        assertTrue(shownTexts(his).contains("liked your comment"))
        assertFalse(shownTexts(his).contains("No likes yet"))
        list.scrollToPosition(18)
        // The second page adds lm0, Cara's like on c3 and Ben's seeded one, for 22.
        waitUntil { list.items<LikeVO>().size == 22 }
        assertEquals(listOf("Cara", "Ben"), list.items<LikeVO>().takeLast(2).map { it.name })

        // Row 21 is Ben's like on c3; opening it gives post p1 and comment c1, the thread that
        // holds c3.
        row(list, 21).performClick()
        val post = started(his)
        assertEquals(PostVideoListActivity::class.java.name, post.component!!.className)
        assertEquals("p1", post.getStringExtra(VideoListActivity.KEY_POST_ID))
        assertEquals("c1", post.getStringExtra(VideoListActivity.KEY_COMMENT_ID))
        // c1's thread, asked for through the repository, holds the replies c3 and c4.
        assertEquals(listOf("c3", "c4"), PostExtraRepository().detailComment("c1")!!.list.map { it.id })
    }

    @Test
    fun likesReceivedShowTheEmptyStateAndADeletedPostsToast() {
        // The seeded likes are saved, cleared to show the empty state, then put back below.
        val seeded = server.state.commentLikes.toList()
        server.state.commentLikes.clear()
        val empty = Robolectric.buildActivity(LikeHisActivity::class.java, Intent(context, LikeHisActivity::class.java)).setup().get()
        waitUntil { shownTexts(empty).contains("No likes yet") }

        server.state.commentLikes += seeded
        // With p1's status changed, the row's tap shows the deleted-content toast and starts
        // nothing.
        server.state.posts.getValue("p1").status = "101"
        val his = Robolectric.buildActivity(LikeHisActivity::class.java, Intent(context, LikeHisActivity::class.java)).setup().get()
        val list = his.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.items<LikeVO>().size == 1 }
        row(list, 0).performClick()
        waitUntil { shownTexts(his).contains("This content was deleted") }
        assertEquals(null, shadowOf(his).nextStartedActivity)
    }

    @Test
    fun commentHistoryListsRepliesAndSentCommentsOpensThePostAndReplies() {
        // Twenty more of Amy's comments, so the sent list needs a second page.
        repeat(20) { i -> server.state.comments += Comment("m$i", "p4", 10001, "Note $i", "en", null, Date(), server.state.nextSeq()) }
        val his = Robolectric.buildActivity(CommentHisActivity::class.java,
            DeepLinkIntents.intentForCommentHis(context, bundleOf("source" to "push"))).setup().get()
        // ViewPager2's only child is its internal RecyclerView; each page's item view holds the
        // comment list for that tab.
        val page = { index: Int ->
            val pages = his.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
            waitUntil { pages.findViewHolderForAdapterPosition(index) != null }
            pages.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        }
        val received = page(0)
        waitUntil { received.items<CommentVO>().isNotEmpty() }
        // The received tab holds Ben's one reply; its row also shows Amy's own comment prefixed
        // with her name.
        assertEquals(listOf("See you there!"), received.items<CommentVO>().map { it.comment })
        val reply = row(received, 0)
        assertEquals("Amy: Agreed, can't wait for the show", reply.findViewById<TextView>(R.id.myComment)!!.text.toString())
        reply.findViewById<View>(R.id.reply)!!.performClick()
        val edit = his.findViewById<EditText>(R.id.edit)!!
        assertTrue(edit.isShown)
        edit.setText("Thanks Ben!")
        // The send action on the keyboard posts the reply and hides the input field again.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitUntil { server.state.comments.any { it.content == "Thanks Ben!" } }
        val answer = server.state.comments.single { it.content == "Thanks Ben!" }
        // The reply keeps c1 as thread parent and c4, the comment it answers, as replyToId.
        assertEquals(listOf(10001L, "c1", "c4"), listOf(answer.userId, answer.parentId, answer.replyToId))
        assertFalse(edit.isShown)

        tapText(his, "My comments")
        val sent = page(1)
        // Twenty rows with the new reply first, since it has the highest sequence.
        waitUntil { sent.items<CommentVO>().size == 20 && sent.items<CommentVO>().first().comment == "Thanks Ben!" }
        sent.scrollToPosition(19)
        // 22 is the 20 notes, the new reply and Amy's seeded comment, which has the lowest
        // sequence and comes last.
        waitUntil { sent.items<CommentVO>().size == 22 }
        assertEquals("Agreed, can't wait for the show", sent.items<CommentVO>().last().comment)
        // Amy's seeded comment shows the comment it answered, prefixed with Ben's name.
        assertEquals("@Ben: This is so good!", row(sent, 21).findViewById<TextView>(R.id.comment)!!.text.toString())

        row(sent, 21).performClick()
        val post = started(his)
        assertEquals(PostVideoListActivity::class.java.name, post.component!!.className)
        assertEquals("c1", post.getStringExtra(VideoListActivity.KEY_COMMENT_ID))

        // Ben deletes his comment with its replies: the row no longer opens.
        server.state.comments.removeAll { it.id == "c1" || it.parentId == "c1" }
        Thread.sleep(250) // a row takes one tap in 200 ms
        // With c1 gone the row opens nothing and a "No such comment" toast shows instead.
        row(sent, 21).performClick()
        waitUntil { shownTexts(his).contains("No such comment") }
        assertEquals(null, shadowOf(his).peekNextStartedActivity()?.component)
    }

    @Test
    fun watchHistoryListsTheViewedVideosPagesRefreshesOpensAndDeletes() {
        // 21 clips viewed first, then p2, p1, p4 and p6, giving 25 views with p6 newest.
        clips(21).forEach { me.viewed[it.id] = server.state.nextSeq() }
        listOf("p2", "p1", "p4", "p6").forEach { me.viewed[it] = server.state.nextSeq() }
        val main = meTab()
        main.findViewById<View>(R.id.myBrowseRoot)!!.performClick()
        val history = open(main)
        val list = history.findViewById<RecyclerView>(R.id.recyclerview)!!
        // p2 is left out of this list, so the first page of 20 shows 19 rows and the whole list
        // shows 24 of 25.
        waitUntil { list.items<PostVO>().size == 19 }
        assertEquals(listOf("p6", "p4", "p1", "clip20"), list.items<PostVO>().take(4).map { it.id })
        list.scrollToPosition(18)
        waitUntil { list.items<PostVO>().size == 24 }

        // A new view of p10 must appear first after the pull-to-refresh.
        me.viewed["p10"] = server.state.nextSeq()
        history.findViewById<QMUIPullRefreshLayout>(R.id.pullRefresh)!!.setToRefreshDirectly()
        waitUntil { list.items<PostVO>().firstOrNull()?.id == "p10" }
        row(list, 0).performClick()
        assertEquals("p10", started(history).getStringExtra(VideoListActivity.KEY_POST_ID))

        // In edit mode a row tap selects instead of opening; row 2 is p4, after p10 and p6.
        history.findViewById<View>(R.id.topbar_right_edit)!!.performClick()
        row(list, 2).performClick()
        history.findViewById<View>(R.id.delete)!!.performClick()
        // Deletion must reach both the server's viewed map and the list, and p6 next to it must
        // stay.
        waitUntil { "p4" !in me.viewed && list.items<PostVO>().none { it.id == "p4" } }
        assertTrue("p6" in me.viewed)

        Thread.sleep(250) // the edit button takes one tap in 200 ms
        history.findViewById<View>(R.id.topbar_right_edit)!!.performClick()
        history.findViewById<View>(R.id.selectAll)!!.performClick()
        // The shown IDs are taken before deleting, since select-all covers only the loaded rows.
        val shown = list.items<PostVO>().map { it.id }
        Thread.sleep(250)
        history.findViewById<View>(R.id.delete)!!.performClick()
        waitUntil { shown.none { it in me.viewed } && list.items<PostVO>().none { it.id in shown } }
        // p2 was never listed, so select-all could not delete it.
        assertTrue("p2" in me.viewed)
    }

    /** Ben's own client: a call to the API stand-in with his token. */
    private fun benPosts(path: String, vararg form: Pair<String, String>) {
        // Registers Ben's token so the server maps it to user 10002.
        server.state.tokens["token-ben"] = 10002
        val http = URL(System.getProperty("hoook.api.baseUrl") + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Token", "token-ben")
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Only the values are URL-encoded; the keys are sent as written.
        http.outputStream.use { out -> out.write(form.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        // The call counts as done only when the response body reports code 200.
        assertTrue(http.inputStream.bufferedReader().readText().contains("\"code\":200"))
    }

    @Test
    fun aNewUsersLikesAndViewsAndAnotherAccountsLikeAndReplyShowInTheHistories() {
        // Switches the session to Cara, who starts with empty favorites and views.
        signIn(10003) // Cara: no likes and no views yet
        val cara = server.state.users.getValue(10003)
        for (id in listOf("p1", "p4", "p6")) {
            // Opening a post's video page records the view; p1 and p4 are then liked and p6 only
            // viewed.
            val page = Robolectric.buildActivity(PostVideoListActivity::class.java, Intent(context, PostVideoListActivity::class.java)
                .putExtra(VideoListActivity.KEY_ARTIST_ID, server.state.posts.getValue(id).starId).putExtra(VideoListActivity.KEY_POST_ID, id)
                .putExtra(VideoListActivity.KEY_SOURCE, PostDataSource.Dynamic)).setup().get()
            waitUntil { id in cara.viewed }
            if (id != "p6") {
                page.findViewById<View>(R.id.like)!!.performClick()
                waitUntil { id in cara.favorites }
            }
            page.finish()
        }
        val main = meTab()
        main.findViewById<View>(R.id.myLikeRoot)!!.performClick()
        val likes = open(main).findViewById<RecyclerView>(R.id.recyclerview)!!
        // The likes list shows p4 before p1, the later like first.
        waitUntil { (likes.adapter as LikeAdapter).data.map { it.id } == listOf("p4", "p1") }
        Thread.sleep(250)
        main.findViewById<View>(R.id.myBrowseRoot)!!.performClick()
        val history = open(main)
        val viewed = history.findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { viewed.items<PostVO>().map { it.id } == listOf("p6", "p4", "p1") }
        // Deletes row 0, p6, so only p4 and p1 remain both on the server and in the list.
        history.findViewById<View>(R.id.topbar_right_edit)!!.performClick()
        row(viewed, 0).performClick()
        history.findViewById<View>(R.id.delete)!!.performClick()
        waitUntil { cara.viewed.keys == setOf("p4", "p1") && viewed.items<PostVO>().size == 2 }

        // Ben likes Cara's comment under p4 and replies to it.
        benPosts("feeds/p4/comments-like/add", "commentId" to "c5")
        // The reply goes to p4 with c5 as parent.
        benPosts("comments", "type" to "111", "entity" to "p4", "comment" to "I'll teach you", "parent" to "c5")
        val his = Robolectric.buildActivity(LikeHisActivity::class.java, DeepLinkIntents.intentForLikeHis(context, bundleOf())).setup().get()
        val liked = his.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Ben's like on c5 is the only one Cara has received.
        waitUntil { liked.items<LikeVO>().map { it.name } == listOf("Ben") }
        row(liked, 0).performClick()
        assertEquals("c5", started(his).getStringExtra(VideoListActivity.KEY_COMMENT_ID))

        val comments = Robolectric.buildActivity(CommentHisActivity::class.java, DeepLinkIntents.intentForCommentHis(context, bundleOf())).setup().get()
        val pages = comments.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        val received = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Ben's reply is the only comment Cara has received; opening it gives post p4 and comment
        // c5.
        waitUntil { received.items<CommentVO>().map { it.comment } == listOf("I'll teach you") }
        row(received, 0).performClick()
        val post = started(comments)
        assertEquals(listOf("p4", "c5"), listOf(post.getStringExtra(VideoListActivity.KEY_POST_ID), post.getStringExtra(VideoListActivity.KEY_COMMENT_ID)))
    }
}
