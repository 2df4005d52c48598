/*
 * Drives the dynamic tab of MainActivity against the shared test server: 25 extra video posts are
 * seeded, the tab is opened through the "position" extra, and the single test then walks the feed,
 * the banner pager, the nested live strip, paging, pull-to-refresh, liking and opening a post.
 * Each step waits on state the one before it produced, so the order of actions inside the test
 * matters. Server state is reset and a user signed in before each test and reset again after, so
 * the seeded posts never carry into another test.
 */
package com.fenrazo.hoook.ui.dynamic

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiserver.Post
import apiserver.Video
import app.update.HeaderFooterAdapter
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.hoook.ui.post.PostVideoListActivity
import com.fenrazo.repository.vo.LiveVO
import com.fenrazo.repository.vo.PostVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DynamicFeedTest {

    @Before
    fun signedIn() {
        // Reset comes before signIn so the sign-in lands in a freshly cleared server state.
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /**
     * Returns the adapter's dataList, the loaded items without any header or footer rows; the cast
     * is unchecked, so a wrong T only fails once an element is read as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as HeaderFooterAdapter<T, *>).dataList

    @Suppress("UNCHECKED_CAST")
    @Test
    fun bannersTurnLivesListAndTheHotVideosPageRefreshAndTakeLikes() {
        // 25 older clips, so the hot posts come in two pages of 20 (the videos among them).
        repeat(25) { i ->
            server.state.posts["clip$i"] = Post("clip$i", "4", "101", "Clip $i", "", 0, Date(System.currentTimeMillis() - (60L + i) * 3_600_000L),
                9300L + i, Video("", 30, 1080, 1920, mapOf("480" to "https://media.service.example/clip$i.mp4")))
        }
        // Position 2 selects the dynamic tab; MainActivityTest checks the same mapping.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("position", 2)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Loading is asynchronous, so every check on the list first polls with waitUntil.
        waitUntil { list.items<PostVO>().isNotEmpty() }
        // The first page's size is kept so the paging step below can tell that a second page was
        // appended.
        val firstPage = list.items<PostVO>().size
        assertEquals("Rehearsal day", list.items<PostVO>().first().title)
        assertTrue(list.items<PostVO>().all { it.type == PostVO.Type.Video })

        val banners = main.findViewById<ViewPager2>(R.id.viewPager)!!
        waitUntil { banners.adapter!!.itemCount == 2 }
        // Feed adapter position 1 is itself a horizontal RecyclerView holding the live strip.
        val lives = (list.findViewHolderForAdapterPosition(1)!!.itemView as RecyclerView)
        waitUntil { lives.items<LiveVO>().size == 3 }
        assertEquals(listOf("Mina", "Lena", "Kai"), lives.items<LiveVO>().map { it.artist.name })

        // The main looper is paused under Robolectric, so idleFor advances its clock and runs the
        // banner's auto-scroll tasks without real waiting; 5 seconds moves the pager from item 0
        // to item 1.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(1, banners.currentItem)
        // A fake drag holds the pager as if a finger were down, and after 12 more seconds it is
        // still on item 1, so auto-scroll does not advance during a drag.
        banners.beginFakeDrag()
        looper.idleFor(Duration.ofSeconds(12))
        assertEquals(1, banners.currentItem)

        // Scrolling to the last adapter position, footer included, is what triggers the next page
        // to load.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { list.items<PostVO>().size > firstPage }

        // Dated now, so it is newer than every seeded post and must head the list after the
        // refresh.
        server.state.posts["fresh"] = Post("fresh", "1", "101", "Fresh out", "", 0, Date(), 9400, Video("", 10, 1080, 1920, emptyMap()))
        main.findViewById<QMUIPullRefreshLayout>(R.id.pullRefresh)!!.setToRefreshDirectly()
        waitUntil { list.items<PostVO>().firstOrNull()?.title == "Fresh out" }

        // indexOfItem turns the post's place in dataList into its adapter position, which differs
        // whenever header rows come before the data.
        val p1 = (list.adapter as HeaderFooterAdapter<PostVO, *>).let { it.indexOfItem(it.dataList.first { post -> post.id == "p1" }) }
        list.scrollToPosition(p1)
        waitUntil { list.findViewHolderForAdapterPosition(p1) != null }
        val row = list.findViewHolderForAdapterPosition(p1)!!.itemView
        row.findViewById<android.view.View>(R.id.likeRoot)!!.performClick()
        // The like counts only once it reaches the server, as "p1" in user 10001's favorites; the
        // row's count is then checked separately.
        waitUntil { "p1" in server.state.users.getValue(10001).favorites }
        val likes = { list.findViewHolderForAdapterPosition(p1)?.itemView?.findViewById<android.widget.TextView>(R.id.likeCount)?.text.toString() }
        waitUntil { likes() == "1" }

        list.findViewHolderForAdapterPosition(p1)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PostVideoListActivity::class.java.name, intent.component!!.className)
        assertEquals("p1", intent.getStringExtra(VideoListActivity.KEY_POST_ID))
    }
}
