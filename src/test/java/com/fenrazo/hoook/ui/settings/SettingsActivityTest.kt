/*
 * Tests the settings screen: its version text and legal page link, sign-out through the confirm
 * dialog, a sign-out forced by a refused token, and the account log-off flow through
 * LogOffActivity. Starts caused by sign-out are read from the application through startedActivity.
 * Starts made by a screen are read from that screen's own shadow. Each test begins signed in after
 * a reset.
 */
package com.fenrazo.hoook.ui.settings

import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.gift.send.AlertDialogFragment
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.HookBrowserActivity
import com.fenrazo.hoook.ui.login.LoginActivity
import com.fenrazo.repository.datastore.TokenDataStore
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.repos.UserRepository
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * This reads from the application rather than from an activity: the refused-token test has no
     * activity, and in the sign-out test the settings activity is finishing.
     */
    private fun startedActivity() = shadowOf(context as android.app.Application).nextStartedActivity

    @Test
    fun showsTheVersionAndOpensTheLegalPages() {
        val activity = settings()
        assertEquals("1.10.12", activity.findViewById<TextView>(R.id.text_version_name)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.item_declaration)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HookBrowserActivity::class.java.name, intent.component!!.className)
        // The declaration item opens the in-app browser with the disclaimers URL in the "url"
        // extra.
        assertEquals(LoginActivity.disclaimersUrl, intent.getStringExtra("url"))
    }

    @Test
    fun signOutClearsTheUserAndReturnsToLogin() {
        val activity = settings()
        activity.findViewById<TextView>(R.id.btn_logout)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is QMUIDialog)
        // startsWith lets the dialog text carry more after the question.
        assertTrue(shownTexts(activity).any { it.startsWith("Sign out?") })
        tapText(activity, "Confirm")

        // The stored user clears asynchronously after Confirm, so this is awaited before the
        // finishing and login checks.
        waitUntil { runBlocking { UserDataStore.getSelf() } == null }
        assertTrue(activity.isFinishing)
        waitUntil { startedActivity()?.component?.className == LoginActivity::class.java.name }
        // Sign-out clears the stored token as well as the user.
        assertNull(runBlocking { TokenDataStore.getToken() })
    }

    @Test
    fun refusedTokenSignsOutLikeTheButton() {
        runBlocking { TokenDataStore.setToken("revoked") }
        // With a refused token, isLogOff returns null, and the same clearing and LoginActivity
        // start as the button's follow.
        assertNull(runBlocking { UserRepository().isLogOff() })
        waitUntil { runBlocking { UserDataStore.getSelf() } == null }
        waitUntil { startedActivity()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun logOffRequestIsSentAndThenShownAsSubmitted() {
        val activity = settings()
        activity.findViewById<android.view.View>(R.id.item_log_off)!!.performClick()
        // The log-off item starts LogOffActivity only asynchronously, so the start is awaited
        // before it is read.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LogOffActivity::class.java.name, intent.component!!.className)

        val logOff = Robolectric.buildActivity(LogOffActivity::class.java, intent).setup().get()
        val next = logOff.findViewById<TextView>(R.id.next)!!
        // This tap comes before the agreement is ticked; only after ticking does the test check
        // that next is enabled and tap it again.
        next.performClick()
        logOff.findViewById<CheckBox>(R.id.agree)!!.isChecked = true
        assertTrue(next.isEnabled)
        next.performClick()
        // translationX reaching 0 marks the end of the reason panel's slide-in, before its radio
        // buttons are used.
        waitUntil { logOff.findViewById<android.view.View>(R.id.chooseRoot)!!.translationX == 0f }
        logOff.findViewById<RadioButton>(R.id.reason1)!!.isChecked = true
        logOff.findViewById<EditText>(R.id.reasonExtra1)!!.setText("a work one")
        logOff.findViewById<TextView>(R.id.submit)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialogFragment).binding.positiveBtn.performClick()

        waitUntil { logOff.isFinishing }
        // The server stores the chosen reason's text and the extra text, joined by "-".
        assertEquals("I have another account-a work one", server.state.users.getValue(10001).logOffReason)

        // Once a request exists on the server, the same item shows a text in place and starts no
        // activity.
        activity.findViewById<android.view.View>(R.id.item_log_off)!!.performClick()
        waitUntil { shownTexts(activity).contains("注销申请已提交，系统处理中") }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
