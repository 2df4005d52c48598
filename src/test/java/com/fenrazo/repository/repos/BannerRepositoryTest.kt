/*
 * Checks that a load made before any sign-in fails with 403 through the error callback and returns
 * null. Once signed in, the dynamic and star banner loads succeed, and dynamicList() holds the
 * last dynamic load.
 */
package com.fenrazo.repository.repos

import android.os.Looper
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerRepositoryTest {

    private val repos = BannerRepository()

    @Before
    fun clear() = reset()

    @After
    fun clean() = reset()

    @Test
    fun failedLoadReportsAndDoesNotBlockTheNext() = runBlocking {
        var failure: Int? = null
        assertNull(repos.loadDynamic({ code, _ -> failure = code }))
        assertEquals(403, failure)
        // Robolectric keeps posted main-looper tasks until idle(), so running them before signIn()
        // stops that sign-out from landing after the new sign-in and failing the loads below.
        shadowOf(Looper.getMainLooper()).idle() // the sign-out that the 403 asks for

        signIn()
        assertEquals(listOf("b3", "b4"), repos.loadDynamic()!!.map { it.id })
        assertEquals(listOf("b1", "b2"), repos.loadStar()!!.map { it.id })
        assertEquals(listOf("b3", "b4"), repos.dynamicList().map { it.id })
    }
}
