/*
 * Checks how MainActivity chooses its bottom tab from the "position" extra, and that the me tab
 * shows the server's nickname and opens settings. start builds the activity with that extra given
 * as an Int, as a String or left out. Server state is reset and a user signed in before each test
 * and reset again after.
 */
package com.fenrazo.hoook.ui.main

import android.content.Intent
import android.widget.TextView
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.settings.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hoookapp.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    private fun start(position: Any?) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(context, MainActivity::class.java).apply {
            // Any other type, null included, adds no extra at all.
            when (position) {
                is Int -> putExtra("position", position)
                is String -> putExtra("position", position)
            }
        }
    ).setup().get()

    @Test
    fun positionPicksTheTabAsIntOrString() {
        val nav = { activity: MainActivity -> activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId }
        // 1 selects chat and the string "2" is read as the dynamic tab; a missing extra or an
        // unmatched value such as "7" falls back to the star tab.
        assertEquals(R.id.tab_chat, nav(start(1)))
        assertEquals(R.id.tab_dynamic, nav(start("2")))
        assertEquals(R.id.tab_star, nav(start(null)))
        assertEquals(R.id.tab_star, nav(start("7")))
    }

    @Test
    fun meTabShowsTheUserAndOpensSettings() {
        // Changed on the server before start, so the nickname shown first can differ from this
        // one.
        server.state.users.getValue(10001).nickname = "Amy Lee"
        val activity = start(3)
        val nickname = activity.findViewById<TextView>(R.id.text_nickname)!!
        // The stored nickname shows first; the server's replaces it.
        waitUntil { nickname.text.toString() == "Amy Lee" }

        // The first child of item_container is the entry that opens settings.
        val settings = activity.findViewById<android.view.ViewGroup>(R.id.item_container)!!.getChildAt(0)
        settings.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
