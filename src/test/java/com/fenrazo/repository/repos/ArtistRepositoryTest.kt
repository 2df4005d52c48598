/*
 * Runs ArtistRepository's loaders under Robolectric while signed in and checks what each gives
 * back. These are the star detail written into the ArtistVO passed in, the product names, a group
 * entry in the index, a group's members, and a rank list whose caller entry comes through onSelf.
 */
package com.fenrazo.repository.repos

import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.repository.vo.ArtistCombineVO
import com.fenrazo.repository.vo.ArtistIndexVO
import com.fenrazo.repository.vo.ArtistVO
import com.fenrazo.repository.vo.RankVO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArtistRepositoryTest {

    private val repos = ArtistRepository()

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun starDetailProductsGroupsAndRank() = runBlocking {
        val lena = ArtistVO("1")
        // loadArtistDetail writes into the ArtistVO it is given and returns null on success, and
        // for an unknown id it returns the message instead of throwing.
        assertNull(repos.loadArtistDetail(lena))
        assertEquals("Lena", lena.name)
        assertEquals("No such star", repos.loadArtistDetail(ArtistVO("99")))

        assertEquals(listOf("1 month", "3 months", "12 months"), repos.loadProduct("1")!!.map { it.name })
        assertEquals(ArtistIndexVO.Type.Combine, repos.loadIndex()!!.single { it.id == "g1" }.type)
        val group = ArtistCombineVO("g1")
        assertNull(repos.loadCombine(group))
        assertEquals(listOf("Lena", "Kai"), group.artists.map { it.name })

        var self: RankVO? = null
        // The caller's own entry is not in the returned list, and self is read right after the
        // call, so onSelf must have run by the time loadRankList returns.
        val rank = repos.loadRankList("1", onSelf = { self = it })!!
        assertEquals(listOf("Ben" to 1, "Cara" to 2), rank.map { it.name to it.placing })
        assertEquals(40L, rank[1].diffScore)
        assertEquals(0, self!!.placing)
        assertEquals(80L, self!!.diffScore)
    }
}
