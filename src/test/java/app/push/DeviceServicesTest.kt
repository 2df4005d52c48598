/*
 * Checks device-level behaviour for a signed-in user after the app's post-privacy initialisation.
 * It covers push clicks, the update download, the device id the server receives and full-screen
 * video. The started helper reads the activity last started from the application context.
 * isInitialized treats any throw on reading downloadRequest as "no download was begun".
 */
package app.push

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import apiserver.AppRelease
import com.fenrazo.hoook.deeplink.DeepLinkActivity
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.grant
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.App
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.hoook.ui.video.SingleVideoPlayer
import com.fenrazo.repository.datastore.DeviceIdDataStore
import com.fenrazo.repository.repos.UserRepository
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceServicesTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
        (context as App).initAfterPrivacy()
    }

    @After
    fun clean() = reset()

    private fun started() = shadowOf(context as android.app.Application).nextStartedActivity

    @Test
    fun pushClickOpensItsLinkOrElseTheChatTab() {
        // A click with an empty payload still counts as handled and opens MainActivity at position
        // 1. It needs a new task because it starts from the application context, not an activity.
        assertTrue(NIMPushClient.clickNotification(context, emptyMap()))
        val main = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1, main.getIntExtra("position", -1))
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // The payload's hook entry is JSON whose deepLink becomes a VIEW intent. Resolving that
        // intent shows that the manifest routes the address to DeepLinkActivity.
        NIMPushClient.clickNotification(context, mapOf("hook" to """{"deepLink":"demoapp://app.example/main/2"}"""))
        val link = started()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("demoapp://app.example/main/2"), link.data)
        assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun aNewerVersionOnTheServerIsDownloaded() {
        // Holds 20,000 bytes whose values cycle through all 256 byte values, so a truncated or
        // reordered download fails the byte comparison.
        val apk = ByteArray(20_000) { it.toByte() }
        // This release must count as newer than the running build, since the test expects it to be
        // downloaded.
        server.state.release = AppRelease(53, "1.11.0", apk)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The download writes off the main thread, so this waits for the request and for the
        // file's full length.
        waitUntil { main.isInitialized() && File(main.downloadRequest.file).length() == apk.size.toLong() }
        assertArrayEquals(apk, File(main.downloadRequest.file).readBytes())
    }

    @Test
    fun theSameVersionDownloadsNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Device registration shows that startup calls ran. The sleep then gives any update check
        // time to begin a download, which must not happen.
        waitUntil { server.state.devices.isNotEmpty() }
        Thread.sleep(300)
        assertTrue(!main.isInitialized())
    }

    @Test
    fun theDeviceIdHeaderCarriesTheStoredIdOnceStorageIsAllowed() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Makes one more call after storage is allowed, so a request carries the stored id in its
        // header.
        runBlocking { UserRepository().isLogOff() }
        val id = runBlocking { DeviceIdDataStore.getDeviceId() }
        assertTrue(server.state.devices.contains(id))
    }

    @Test
    fun aVideoPlaysFullScreenAndTurnsToLandscape() {
        val player = Robolectric.buildActivity(SingleVideoPlayer::class.java,
            Intent(context, SingleVideoPlayer::class.java).putExtra("url", "${server.baseUrl}files/clip.mp4")).setup().get()
        val view = player.binding.videoPlayer
        // Reset makes Robolectric's player report every address as a 45 s clip, so playback starts
        // without real video data.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, view.currentState)
        view.fullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // Leaving full screen with back restores portrait.
        player.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
    }

    private fun MainActivity.isInitialized() = runCatching { downloadRequest }.isSuccess
}
