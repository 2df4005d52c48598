/*
 * Checks PostRepository's video feed. The first page gives seven video posts and one REFRESH to
 * the observer, and a second page reports no more and leaves seven. Liking p1 sets its flags and
 * adds it to the like list, and a reported post leaves both the held feed and a fresh load. The
 * second test checks that an unbought paid post has no video sources and cannot be bought at zero
 * coins.
 */
package com.fenrazo.repository.repos

import app.config2.core.cache.MessageObserver
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.repository.vo.PostVO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostRepositoryTest {

    private val repos = PostRepository()

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun dynamicFeedPagesToTheEndLikesAndReports() = runBlocking {
        val changes = mutableListOf<MessageObserver.UpdateOperation>()
        val observer = MessageObserver { op, _, _ -> changes += op }
        repos.dynamicObserver(observer, true)
        var hasMore: Boolean? = null
        val first = repos.loadDynamic(true) { hasMore = it }!!
        assertEquals(listOf("p1", "p3", "p4", "p6", "p7", "p9", "p10"), first.map { it.id })
        assertTrue(first.all { it.type == PostVO.Type.Video })
        assertEquals(true, hasMore)
        assertEquals(listOf(MessageObserver.UpdateOperation.REFRESH), changes)
        repos.loadDynamic(false) { hasMore = it }
        assertEquals(false, hasMore)
        assertEquals(7, repos.dynamicList().size)
        repos.dynamicObserver(observer, false)

        val post = repos.dynamicPost("p1")!!
        assertEquals("Lena", post.artist.name)
        // likePost returns null on success and changes the PostVO passed in, so isLike and
        // likeCount are read from post itself.
        assertNull(repos.likePost(post, true))
        assertTrue(post.isLike)
        assertEquals(1, post.likeCount)
        assertEquals(listOf("p1"), repos.loadLike(true)!!.map { it.id })
        assertTrue(repos.likeList().single().isLike)

        // A reported post leaves the feed and stays out of later loads.
        repos.reportPost(repos.dynamicPost("p9")!!, null)
        assertNull(repos.dynamicPost("p9"))
        repos.loadDynamic(true)
        assertEquals(listOf("p1", "p3", "p4", "p6", "p7", "p10"), repos.dynamicList().map { it.id })
    }

    @Test
    fun paidPostShowsNoVideoAndIsNotSoldWithoutCoins() = runBlocking {
        val post = PostVO("p3")
        assertNull(repos.loadPostDetail(post))
        assertFalse(post.isAvailable)
        assertEquals(30, post.price)
        assertTrue(post.video!!.sources.isEmpty())
        assertEquals(109002 to "Not enough coins", repos.buyPost("p3", 30))
        // User 10001 is the signed-in account whose coins the gift test also reads, and its paid
        // set stays empty after the refusal.
        assertTrue(server.state.users.getValue(10001).paid.isEmpty())
    }
}
