/*
 * Opens the live preview for the seeded session "live3" as the signed-in user. It checks that the
 * screen shows the session's seeded texts and its start time. It then checks that tapping Purchase
 * without enough coins opens the coin dialog and records no ticket. Each test resets stores and
 * server before and after.
 */
package app.live.chat

import android.content.Intent
import android.text.format.DateUtils
import app.wallet.ui.CoinChargeDialog
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.dynamic.LivePreviewActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LivePreviewTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun thePreviewShowsTheSessionAndTooFewCoinsOpenTheCoinDialog() {
        val preview = Robolectric.buildActivity(LivePreviewActivity::class.java,
            Intent(context, LivePreviewActivity::class.java).putExtra(BaseLivePreviewActivity.KEY_LIVE_ID, "live3")).setup().get()
        // The expected start text is built from the server's own start time with date and time
        // flags, so it follows the JVM's zone and locale rather than a fixed string.
        val start = DateUtils.formatDateTime(context, server.state.lives.getValue("live3").startTime.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        waitUntil { shownTexts(preview).containsAll(listOf("Mina", "Album preview", start, "20", "The new album, track by track.")) }

        tapText(preview, "Purchase")
        waitUntil { ShadowDialog.getLatestDialog() is CoinChargeDialog }
        assertTrue("Not enough coins: buy some to get the ticket" in shownTexts(preview))
        // The purchase must not be recorded on the server for the signed-in user.
        assertFalse("live3" in server.state.users.getValue(10001).paid)
    }
}
