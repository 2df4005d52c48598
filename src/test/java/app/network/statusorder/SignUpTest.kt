/*
 * Walks a new number through sign-up from the launcher: the SMS code, a nickname, an avatar shot
 * on the camera screen, then account creation. It checks that the server's new user has that
 * nickname and that the local store holds the same id. It also checks that the uploaded avatar's
 * centre pixel is strongly red. After the stores are cleared, the same number signs straight into
 * MainActivity. Native graphics mode makes bitmaps really encode and decode, which the pixel check
 * needs.
 */
package app.network.statusorder

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fenrazo.hoook.AppTestSupport.addCameras
import com.fenrazo.hoook.AppTestSupport.clearStores
import com.fenrazo.hoook.AppTestSupport.grant
import com.fenrazo.hoook.AppTestSupport.launch
import com.fenrazo.hoook.AppTestSupport.open
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.returnResult
import com.fenrazo.hoook.AppTestSupport.sendCameraFrame
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.album.CropImageView
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.datastore.AppDataStore
import com.fenrazo.repository.datastore.UserDataStore
import com.hoookapp.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

    @Before
    fun agreed() {
        reset()
        runBlocking { AppDataStore.updatePrivacyShow() }
    }

    @After
    fun clean() = reset()

    /**
     * Types the number, requests a code and waits for the code field. It then types the code the
     * server issued under "86 <phone>"; callers wait for what follows.
     */
    private fun enterCode(activity: Activity, phone: String) {
        activity.findViewById<EditText>(R.id.edit_phone)!!.setText(phone)
        activity.findViewById<TextView>(R.id.btn_send_verify_code)!!.performClick()
        waitUntil { activity.findViewById<EditText?>(R.id.hidden_edit) != null }
        activity.findViewById<EditText>(R.id.hidden_edit)!!.setText(server.state.smsCodes.getValue("86 $phone").code)
    }

    /**
     * nextStartedActivity consumes the start it returns, so each call inside waitUntil sees a
     * newer start until MainActivity appears.
     */
    private fun opensMain(activity: Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun newNumberSignsUpWithNicknameAndCameraAvatarThenSignsInDirectly() {
        // Permissions and two cameras are set before launch so the camera screen can open one.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addCameras()
        val login = launch().get()
        enterCode(login, "13900009999")
        waitUntil { shownTexts(login).contains("What should we call you?") }
        val next = login.findViewById<TextView>(R.id.btn_submit_nickname)!!
        // The button stays disabled until a nickname is typed.
        assertFalse(next.isEnabled)
        login.findViewById<EditText>(R.id.edit_nickname)!!.setText("Dora")
        next.performClick()
        waitUntil { shownTexts(login).contains("Add an avatar") }

        login.findViewById<ImageView>(R.id.img_avatar)!!.performClick()
        waitUntil { shownTexts(login).contains("Take a photo") }
        tapText(login, "Take a photo")
        // Builds the activity the login screen just started, here the camera screen.
        val camera = open(login)
        // The helper first creates the preview surface, then fills an NV21 frame at the camera's
        // preview size; it does nothing if no camera is open yet.
        sendCameraFrame(camera, luma = 76, u = 85, v = 255) // red
        tapText(camera, "Shoot")
        // The shot shows for cropping.
        waitUntil { camera.findViewById<CropImageView>(R.id.cropImage)!!.crop != null }
        tapText(camera, "Use photo")
        // The camera screen must already be finishing; its result code and intent go back to the
        // login screen as the answer to its for-result start.
        returnResult(login, camera)
        tapText(login, "Create account")
        waitUntil { opensMain(login) }

        val user = server.state.userByPhone("86", "13900009999")!!
        assertEquals("Dora", user.nickname)
        assertEquals(user.id.toString(), runBlocking { UserDataStore.getSelf() }!!.id)
        // The avatar is a full address under the server's base URL; removing that prefix gives the
        // key of the stored bytes.
        val stored = server.state.objects.getValue(user.avatar!!.substringAfter(server.baseUrl))
        val photo = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        val center = photo.getPixel(photo.width / 2, photo.height / 2)
        // Loose bounds allow for colour shifts as the camera frame is converted into the stored
        // photo.
        assertTrue(Color.red(center) > 200 && Color.green(center) < 60 && Color.blue(center) < 60)

        // Signed out, the number now signs straight in.
        clearStores()
        // The server keeps the account, so this second pass goes from the code straight to
        // MainActivity with no nickname step.
        val again = launch().get()
        enterCode(again, "13900009999")
        waitUntil { opensMain(again) }
    }
}
