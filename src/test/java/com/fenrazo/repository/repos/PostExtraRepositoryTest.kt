/*
 * Checks PostExtraRepository's comments on post p1: the loaded list with its translation and
 * nested replies, and a sent comment placed first in commentList(). It also checks a reply stored
 * on the server with its thread's top comment as parent and the answered comment as target, and a
 * reload that keeps the sent comment. The second test checks that a like the user gives their own
 * reply is left out of received likes.
 */
package com.fenrazo.repository.repos

import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostExtraRepositoryTest {

    private val repos = PostExtraRepository()

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun commentsListWithRepliesAndNewOnesGoOnTop() = runBlocking {
        val comments = repos.loadComment("p1", true, null)!!
        assertEquals(listOf("c2", "c1"), comments.map { it.id })
        assertEquals("So beautiful", comments[0].commentTrans)
        assertEquals(listOf("c3", "c4"), comments[1].list.map { it.id })
        assertEquals("Amy", comments[1].list[1].replyName)

        val sent = repos.sendComment("Lovely 😊", "p1")!!
        assertEquals("Amy", sent.name)
        assertEquals(listOf(sent.id, "c2", "c1"), repos.commentList("p1").map { it.id })
        // Replying to c4 inside c1's thread: replyName comes from c4's author, while the server
        // keeps c1 as parent and c4 as replyToId.
        val reply = repos.sendSubComment("Thanks", "p1", comments[1], comments[1].list[1])!!
        assertEquals("Ben", reply.replyName)
        val stored = server.state.comments.single { it.id == reply.id }
        assertEquals("c1" to "c4", stored.parentId to stored.replyToId)

        repos.loadComment("p1", true, null)
        // Three is the two loaded comments plus the sent one, because the reply sits in c1's list
        // and not at the top.
        assertEquals(3, repos.commentList("p1").size)
        assertEquals("Lovely 😊", repos.commentList("p1")[0].comment)
    }

    @Test
    fun receivedLikesLeaveOutTheUsersOwn() = runBlocking {
        // Amy likes her own reply c3, which Ben liked too.
        repos.loadComment("p1", true, null)
        PostRepository().likeComment("p1", repos.commentList("p1")[1].list[0], true)
        repos.loadReceiveLike(true)
        assertEquals(listOf("Ben"), repos.receiveLikeList().map { it.name })
        assertEquals("c3", repos.receiveLikeList()[0].comment!!.id)
    }
}
