/*
 * Covers ProfileUpdateActivity: editing the nickname, choosing an album photo, cropping and
 * uploading it, and seeing both changes on the me tab, plus cancellation of the screen's
 * coroutines on destroy and the toast shown when writing to storage is denied. Native graphics
 * mode makes Robolectric decode and draw real bitmaps, so pixel colours of the uploaded file and
 * the shown avatar can be checked. Server state is reset and a user signed in before each test and
 * reset again after.
 */
package com.fenrazo.hoook.ui.me

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.hoook.AppTestSupport.addPhoto
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.grant
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.returnResult
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.main.MainActivity
import com.hoookapp.android.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileUpdateActivityTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    /**
     * Thresholds instead of an exact match with Color.RED, so small shifts in the channel values
     * still pass.
     */
    private fun isRed(color: Int) = Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60

    @Test
    fun albumPhotoIsCroppedUploadedAndShownOnTheMeTab() {
        // One red photo under Pictures/Screenshots; the album shows it later as "Screenshots" with
        // a count of one.
        addPhoto("Pictures/Screenshots", Color.RED)
        // Both storage permissions are granted up front so no permission request interrupts the
        // pick and crop.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The controller is kept, not just the activity, so the me tab can be paused and resumed
        // at the end.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("position", 3)).setup()
        main.get().findViewById<TextView>(R.id.text_nickname)!!.performClick()
        val profile = open(main.get())
        val complete = profile.findViewById<TextView>(R.id.btn_submit_nickname)!!
        val nickname = profile.findViewById<EditText>(R.id.edit_nickname)!!
        // Complete stays disabled until the nickname differs from the loaded one, which "Amy" does
        // not.
        assertFalse(complete.isEnabled)
        waitUntil { nickname.text.toString() == "Amy" } // read off the main thread
        assertFalse(complete.isEnabled)

        // The clear button empties the field; an empty nickname is no change.
        val x = nickname.width - nickname.paddingRight - 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            nickname.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, nickname.height / 2f, 0))
        }
        assertEquals("", nickname.text.toString())
        assertFalse(complete.isEnabled)
        // A non-empty name that differs from "Amy" is the first change that enables Complete.
        nickname.setText("Amy Lee")
        assertTrue(complete.isEnabled)

        profile.findViewById<ImageView>(R.id.image_avatar)!!.performClick()
        waitUntil { shownTexts(profile).contains("Choose from the album") }
        tapText(profile, "Choose from the album")
        val album = open(profile)
        tapText(album, "Photos")
        // The count label uses full-width parentheses, so it must be matched with those exact
        // characters.
        waitUntil { shownTexts(album).containsAll(listOf("All photos", "Screenshots", "（1）")) }
        // One tap on the photo picks it.
        album.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        // returnResult hands the album's result back to the profile screen, which then opens the
        // crop screen.
        returnResult(profile, album)

        val crop = open(profile)
        tapText(crop, "Use photo")
        returnResult(profile, crop)
        tapText(profile, "Complete")
        // The screen finishes only after Complete has gone through, so server state can be checked
        // from here on.
        waitUntil { profile.isFinishing }

        val user = server.state.users.getValue(10001)
        assertEquals("Amy Lee", user.nickname)
        // The avatar URL is the server's base URL followed by the key of the stored object.
        val key = user.avatar!!.substringAfter(server.baseUrl)
        val stored = server.state.objects.getValue(key)
        val photo = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        // The crop makes the uploaded picture square, and its centre pixel is still red.
        assertEquals(photo.width, photo.height)
        assertTrue(isRed(photo.getPixel(photo.width / 2, photo.height / 2)))

        // Pausing and resuming the me tab makes it show the new avatar and nickname.
        main.pause().resume()
        val avatar = main.get().findViewById<ImageView>(R.id.image_avatar)!!
        waitUntil {
            val shown = (avatar.drawable as? BitmapDrawable)?.bitmap
            shown != null && isRed(shown.getPixel(shown.width / 2, shown.height / 2))
        }
        assertEquals("Amy Lee", main.get().findViewById<TextView>(R.id.text_nickname)!!.text.toString())
    }

    @Test
    fun workTheScreenStartedEndsWithIt() {
        val controller = Robolectric.buildActivity(ProfileUpdateActivity::class.java).setup()
        // The job waits forever, so only the activity's own lifecycle can end it; destroy must
        // cancel it.
        val job = controller.get().launch { awaitCancellation() }
        controller.pause().stop().destroy()
        assertTrue(job.isCancelled)
    }

    @Test
    fun deniedStorageWriteShowsItsToast() {
        // Only read is granted, so after a picked image comes back the screen asks for write
        // access.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val profile = Robolectric.buildActivity(ProfileUpdateActivity::class.java).setup().get()
        profile.findViewById<ImageView>(R.id.image_avatar)!!.performClick()
        waitUntil { shownTexts(profile).contains("Choose from the album") }
        tapText(profile, "Choose from the album")
        val request = shadowOf(profile).nextStartedActivityForResult
        // Feeds the album's result straight back with an image path instead of driving the album
        // screen.
        shadowOf(profile).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().putExtra("image", "/sdcard/Pictures/a.jpg"))

        val asked = shadowOf(profile).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // Answering the write request with a denial is what should bring up the storage toast.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { shownTexts(profile).contains("Allow access to storage to save the cropped photo") }
    }
}
