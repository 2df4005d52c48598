/*
 * Checks GiftRepository's coin rule for the signed-in user 10001. At zero coins a chat gift is
 * refused with 109002 and no history is written. After coins are set on the server state directly,
 * two roses go through, the balance drops, and the history and intimacy grow.
 */
package com.fenrazo.repository.repos

import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftRepositoryTest {

    private val repos = GiftRepository()

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun giftsAreRefusedWithoutCoinsAndRecordedWithThem() = runBlocking {
        assertEquals(listOf("Clap", "Rocket", "Fireworks"), repos.loadLiveGift()!!.map { it.name })
        val rose = repos.loadChatGift()!!.first { it.name == "Rose" }
        assertEquals("0", repos.loadCoinBalance())
        assertEquals(109002 to "Not enough coins", repos.buyChatGift(rose.id, "1", "trace-1", 1, rose.price))
        assertTrue(repos.loadGiftHistory("1", true)!!.isEmpty())

        server.state.users.getValue(10001).coins = 5 // as a paid charge would leave them
        assertNull(repos.buyChatGift(rose.id, "1", "trace-1", 2, rose.price * 2))
        // Five coins less two roses leave 3, so the test's rose costs 1, and the total passed is
        // rose.price * 2. Intimacy with star 1 then reads 2.
        assertEquals("3", repos.loadCoinBalance())
        val history = repos.loadGiftHistory("1", true)!!
        assertEquals("Rose", history.single().gift.name)
        assertEquals(history, repos.giftHistoryList("1"))
        assertEquals(2L, server.state.users.getValue(10001).intimacy["1"])
    }
}
