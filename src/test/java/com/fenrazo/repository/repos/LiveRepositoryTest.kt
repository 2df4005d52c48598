/*
 * Checks that LiveRepository's first page gives three lives with more to come and that the next
 * page adds nothing and reports no more. It also checks that a paid live's detail marks it
 * unavailable and that a purchase at zero coins fails with 109002.
 */
package com.fenrazo.repository.repos

import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.repository.vo.LiveVO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveRepositoryTest {

    private val repos = LiveRepository()

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun liveListPagesAndPaidSessionNeedsCoins() = runBlocking {
        var hasMore: Boolean? = null
        assertEquals(listOf("Mina", "Lena", "Kai"), repos.loadLive(true, onFinish = { hasMore = it })!!.map { it.artist.name })
        assertEquals(true, hasMore)
        repos.loadLive(false, onFinish = { hasMore = it })
        assertEquals(false, hasMore)
        assertEquals(3, repos.liveList().size)

        val live = LiveVO("live2")
        // loadLiveDetail fills the LiveVO in place, and its return value is not checked here.
        repos.loadLiveDetail(live)
        assertEquals("Dance class" to 30, live.title to live.feePrice)
        assertFalse(live.isAvailable)
        assertEquals(109002 to "Not enough coins", repos.buyLive("live2", 30))
    }
}
