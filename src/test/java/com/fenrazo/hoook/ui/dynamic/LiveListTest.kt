/*
 * Checks LiveListActivity, where each live room is a ViewPager2 page: entering from the live strip
 * in the dynamic feed, the order of rooms when started with a live ID, and the like, full-screen
 * and clear-screen controls. Room fragments are found by the "f" plus position tag that
 * FragmentStateAdapter gives its pages, and each room's AliPlayer is read from a private field to
 * check playback and mute. Server state is reset and a user signed in before each test and reset
 * again after.
 */
package com.fenrazo.hoook.ui.dynamic

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dynamic.presenter.RechargeBaseFragment
import com.aliyun.player.AliPlayer
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.main.MainActivity
import com.hoookapp.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveListTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    private val LiveListActivity.pager get() = findViewById<ViewPager2>(R.id.viewPager)!!

    /**
     * Returns null until that page's fragment has been created by the pager.
     */
    private fun LiveListActivity.room(position: Int) = supportFragmentManager.findFragmentByTag("f$position") as RechargeBaseFragment?

    /** In the room's chat, which shows how many are in it. */
    private fun LiveListActivity.entered(position: Int) = room(position)?.binding?.count?.text?.isNotEmpty() == true

    /**
     * Reads the fragment's private "player" field by reflection, so renaming that field breaks
     * these tests at run time rather than at compile time.
     */
    private fun RechargeBaseFragment.player() =
        RechargeBaseFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(this) as AliPlayer?

    @Test
    fun theLiveStripOpensTheRoomsAndOnlyTheRoomOnScreenHasSound() {
        // Adds "live2" to the signed-in user's paid set before the feed loads.
        server.state.users.getValue(10001).paid += "live2"
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("position", 2)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)!!
        // The strip is the RecyclerView at feed adapter position 1; it is ready once all three
        // lives are bound.
        waitUntil { (list.findViewHolderForAdapterPosition(1)?.itemView as? RecyclerView)?.adapter?.itemCount == 3 }
        val strip = list.findViewHolderForAdapterPosition(1)!!.itemView as RecyclerView
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The tap starts LiveListActivity, and open builds that started activity so the test can
        // drive it.
        val rooms = open(main) as LiveListActivity
        // The pager opens on the tapped live's index, 1, not on the first room.
        assertEquals(1, rooms.pager.currentItem)
        // A duration above zero means the player has prepared its media; the elvis binds tighter
        // than the comparison, so a missing room or player reads as 0 and keeps waiting.
        waitUntil { rooms.room(1)?.player()?.duration ?: 0 > 0 }
        assertEquals("Lena", rooms.room(1)!!.binding!!.starName.text.toString())
        assertFalse(rooms.room(1)!!.player()!!.isMute)

        // Passing false jumps without animation, so the page change and the mute switch between
        // rooms happen without running a scroll first.
        rooms.pager.setCurrentItem(2, false)
        waitUntil { rooms.room(2)?.player()?.duration ?: 0 > 0 }
        assertEquals("Kai", rooms.room(2)!!.binding!!.starName.text.toString())
        assertFalse(rooms.room(2)!!.player()!!.isMute)
        assertTrue(rooms.room(1)!!.player()!!.isMute)
        waitUntil { rooms.entered(2) }
    }

    @Test
    fun aLiveTheFeedDidNotLoadComesFirstAndTheHotLivesFollowIt() {
        // Started directly with a live ID instead of from the feed.
        val rooms = Robolectric.buildActivity(LiveListActivity::class.java,
            Intent(context, LiveListActivity::class.java).putExtra(LiveListActivity.KEY_LIVE_ID, "live2")).setup().get()
        waitUntil { rooms.pager.adapter!!.itemCount == 3 }
        rooms.pager.setCurrentItem(2, false)
        // The pager reports three rooms and Lena's room is at index 2; the next wait then requires
        // Kai at index 0 and the chat count in room 2.
        waitUntil { rooms.room(2)?.binding?.starName?.text?.toString() == "Lena" }
        waitUntil { rooms.room(0)?.binding?.starName?.text?.toString() == "Kai" && rooms.entered(2) }
    }

    @Test
    fun fullScreenTurnsTheRoomsAndBackTurnsThemUpright() {
        val rooms = Robolectric.buildActivity(LiveListActivity::class.java,
            Intent(context, LiveListActivity::class.java).putExtra(LiveListActivity.KEY_LIVE_ID, "live1")).setup().get()
        waitUntil { rooms.entered(0) }
        val room = rooms.room(0)!!.binding!!
        room.like.performClick()
        // Each like adds one child view to the heart container.
        assertEquals(1, room.liveHeartView.childCount) // a heart floats up
        room.fullScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, rooms.requestedOrientation)
        // In full screen the activity requests landscape and turns off swiping between rooms.
        assertFalse(rooms.pager.isUserInputEnabled)

        room.clearScreen.performClick()
        assertFalse(room.hint.isShown)
        room.showScreen.performClick()
        assertTrue(room.hint.isShown)

        // The first finish while landscape only brings the screen back to portrait and leaves the
        // activity running; the second one actually finishes it.
        rooms.finish() // what back comes to
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rooms.requestedOrientation)
        assertFalse(rooms.isFinishing)
        rooms.finish() // what back comes to
        assertTrue(rooms.isFinishing)
    }
}
