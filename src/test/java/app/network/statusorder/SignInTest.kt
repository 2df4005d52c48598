/*
 * Drives sign-in from the launcher in three steps: it picks a region code through the search list,
 * requests an SMS code for a number and types that code into the hidden code field. The first test
 * shows that a wrong code is rejected and cleared. It then shows that the issued code stores the
 * user and a token that the server maps to that user, and opens MainActivity. The second test
 * backdates a sent code so the server refuses it. Before launch, each test resets everything and
 * records the privacy prompt as shown.
 */
package app.network.statusorder

import android.widget.EditText
import android.widget.TextView
import com.fenrazo.hoook.AppTestSupport.launch
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.datastore.AppDataStore
import com.fenrazo.repository.datastore.TokenDataStore
import com.fenrazo.repository.datastore.UserDataStore
import com.hoookapp.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun agreed() {
        reset()
        // Records the privacy prompt as shown before launch; the tests then expect the phone form
        // straight away.
        runBlocking { AppDataStore.updatePrivacyShow() }
    }

    @After
    fun clean() = reset()

    @Test
    fun smsCodeSignsInAndOpensMain() {
        val activity = launch().get()
        activity.findViewById<TextView>(R.id.text_region_code)!!.performClick()
        waitUntil { activity.findViewById<TextView?>(R.id.edit_search) != null }
        activity.findViewById<EditText>(R.id.edit_search)!!.setText("Hong")
        // Searching "Hong" must list +852 and drop +86, which shows the list is filtered by the
        // query.
        waitUntil { shownTexts(activity).contains("+852") && !shownTexts(activity).contains("+86") }
        activity.findViewById<EditText>(R.id.edit_search)!!.setText("China")
        waitUntil { shownTexts(activity).contains("+86") }
        // The click goes to the label's parent row, so the row's own handler picks the region.
        shownTextView(activity, "+86").let { (it.parent as android.view.View).performClick() }
        waitUntil { activity.findViewById<TextView?>(R.id.edit_phone) != null }
        assertEquals("+86", activity.findViewById<TextView>(R.id.text_region_code)!!.text.toString())

        activity.findViewById<EditText>(R.id.edit_phone)!!.setText("13800000001")
        activity.findViewById<TextView>(R.id.btn_send_verify_code)!!.performClick()
        waitUntil { activity.findViewById<EditText?>(R.id.hidden_edit) != null }
        val code = server.state.smsCodes.getValue("86 13800000001").code

        val input = activity.findViewById<EditText>(R.id.hidden_edit)!!
        // Picks a code that surely differs from the issued one: an issued 0000 gets 1111, anything
        // else gets 0000.
        input.setText(if (code == "0000") "1111" else "0000")
        waitUntil { shownTexts(activity).contains("The code is wrong") }
        // A wrong code empties the field and starts no activity, so the user retypes on the same
        // screen.
        assertEquals("", input.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        input.setText(code)
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals("10001", runBlocking { UserDataStore.getSelf() }!!.id)
        // The stored token must be one the server maps back to the same user id 10001.
        val token = runBlocking { TokenDataStore.getToken() }
        assertEquals(10001L, server.state.tokens[token])
    }

    @Test
    fun expiredCodeIsRefused() {
        val activity = launch().get()
        activity.findViewById<EditText>(R.id.edit_phone)!!.setText("13800000002")
        activity.findViewById<TextView>(R.id.btn_send_verify_code)!!.performClick()
        waitUntil { activity.findViewById<EditText?>(R.id.hidden_edit) != null }
        val sent = server.state.smsCodes.getValue("86 13800000002")
        // Keeps the issued digits but sets the timestamp to the epoch, so only the code's age can
        // make it fail.
        server.state.smsCodes["86 13800000002"] = apiserver.SmsCode(sent.code, Date(0))
        activity.findViewById<EditText>(R.id.hidden_edit)!!.setText(sent.code)
        waitUntil { shownTexts(activity).contains("The code has expired, please get a new one") }
        assertNull(runBlocking { UserDataStore.getSelf() })
        // After a refused code, the screen stays open with the code field still present.
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById(R.id.hidden_edit))
    }

    /**
     * Searches depth-first from the decor view for the first TextView whose text matches exactly.
     * Unlike shownTexts, it ignores visibility and dialogs, and the !! throws if nothing matches.
     */
    private fun shownTextView(activity: android.app.Activity, text: String): TextView {
        fun find(view: android.view.View): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!
    }
}
