/*
 * Covers the consent flow when the app starts with no stored consent: three dialogs on refusal,
 * the policy link opening its page in HookBrowserActivity, agreement being stored and the push and
 * service SDK inits running, a cold-started App with consent running those inits itself, and a
 * stored user skipping straight to MainActivity. The same clean method runs before and after each
 * test, so neither consent nor the stored user carries into another test.
 */
package com.fenrazo.hoook.ui.login

import android.content.Context
import android.text.Spanned
import app.camera.ClickableLinkSpan
import app.gift.send.AlertDialogFragment
import com.fenrazo.hoook.App
import com.fenrazo.hoook.AppTestSupport.clearStores
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.launch
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.HookBrowserActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.datastore.AppDataStore
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.vo.SelfVO
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.support.common.ActivityMgr
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    @After
    fun clean() {
        clearStores()
    }

    /**
     * Always reads the newest shown dialog, so after each button press it returns the next dialog
     * rather than the one just pressed.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialogFragment

    @Test
    fun declinesThreeTimesEndTheApp() {
        val activity = launch().get()
        assertEquals("Privacy and terms", dialog().binding.title.text.toString())
        assertEquals("I agree", dialog().binding.positiveBtn.text.toString())

        // Each refusal replaces the dialog with a new title; the third closes the launch screen
        // and leaves consent unstored.
        dialog().binding.negativeBtn.performClick()
        assertEquals("We need your consent", dialog().binding.title.text.toString())
        dialog().binding.negativeBtn.performClick()
        assertEquals("Leave the app?", dialog().binding.title.text.toString())
        dialog().binding.negativeBtn.performClick()

        assertTrue(activity.isFinishing)
        assertFalse(AppDataStore.isPrivacyShowed())
    }

    @Test
    fun linkOpensItsLegalPageInTheBrowser() {
        val activity = launch().get()
        val message = dialog().binding.message
        val text = message.text as Spanned
        // Picks the one span covering exactly "Privacy Policy"; single throws if there is none or
        // more than one.
        val link = text.getSpans(0, text.length, ClickableLinkSpan::class.java)
            .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "Privacy Policy" }

        // Calls the span's onClick directly, which is the same handler a tap on the text would
        // reach.
        link.onClick(message)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HookBrowserActivity::class.java.name, intent.component!!.className)
        val browser = Robolectric.buildActivity(HookBrowserActivity::class.java, intent).setup().get()
        // The policy page is loaded from the packaged asset, and the asset itself is read below to
        // check it is really shipped with that title.
        assertEquals("file:///android_asset/privacyPolicy_en.html", shadowOf(browser.webView).lastLoadedUrl)
        assertEquals("Privacy Policy", browser.binding.topBar.topBar.titleView!!.text.toString())
        assertTrue(context.assets.open("privacyPolicy_en.html").reader().readText().contains("<title>Privacy Policy</title>"))
    }

    @Test
    fun agreeingOnTheLastDialogIsRememberedAndRunsTheInits() {
        val app = context as App
        launch()
        // Two refusals first, so the agreement is given on the third dialog, which still counts as
        // consent.
        dialog().binding.negativeBtn.performClick()
        dialog().binding.negativeBtn.performClick()
        dialog().binding.positiveBtn.performClick()

        // Push SDK init may finish after the click, so the test polls until it reports
        // initialised.
        waitUntil { HeytapPushManager.isInit() }
        assertTrue(AppDataStore.isPrivacyShowed())
        assertTrue(app.privacyInitDone)
        assertSame(app, ActivityMgr.INST.application)

        // A second launch adds no dialog, which shows the stored consent is honoured.
        val dialogsBefore = ShadowDialog.getShownDialogs().size
        val again = launch().get()
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
        assertFalse(again.isFinishing)
    }

    @Test
    fun coldStartWithConsentRunsTheInitsFromApp() {
        // updatePrivacyShow is a suspend function, hence runBlocking to store consent before App
        // is built.
        runBlocking { AppDataStore.updatePrivacyShow() }
        val app = App()
        // attachBaseContext is protected, so it is called by reflection to give the new App its
        // base context before onCreate, in the order the system uses.
        ReflectionHelpers.callInstanceMethod<Unit>(app, "attachBaseContext",
            ClassParameter.from(Context::class.java, (context as App).baseContext))

        app.onCreate()

        assertTrue(app.privacyInitDone)
        assertSame(app, ActivityMgr.INST.application)
    }

    @Test
    fun storedUserGoesStraightToMain() {
        // A stored self user makes the launch screen start MainActivity, finish, and never show
        // the consent dialog.
        runBlocking { UserDataStore.setSelf(SelfVO("1001", "Amy")) }

        val activity = launch().get()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
