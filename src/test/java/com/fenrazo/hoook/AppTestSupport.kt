package com.fenrazo.hoook

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.fenrazo.repository.datastore.hoookDataStore
import com.fenrazo.repository.datastore.userDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers the tests share: the app's context, a clean store and a start from the launcher. */
object AppTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The stores live as long as the test JVM, so each test starts and ends with them empty. */
    fun clearStores() {
        runBlocking {
            context.hoookDataStore.edit { it.clear() }
            context.userDataStore.edit { it.clear() }
        }
    }

    /** Starts the activity that the manifest names as the launcher, as Android starts the app. */
    fun launch(): ActivityController<out Activity> {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper until the condition holds, for work that hops to other threads. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
