/*
 * Tests FileUploader.uploadImage against the test server's object store and the STS tokens it
 * issues, including recovery when the stored token is no longer accepted.
 */
package app.fileupload

import android.net.Uri
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.repository.datastore.OSSTokenStore
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.network.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {

    @Before
    fun clean() = reset()

    @After
    fun cleanUp() = reset()

    /**
     * Writes the bytes to a cache file, observes the upload's LiveData and returns the first
     * result that is no longer LOADING, whether success or error.
     */
    private fun upload(bytes: ByteArray): Resource<String> {
        val file = File(context.cacheDir, "photo.jpg").apply { writeBytes(bytes) }
        var result: Resource<String>? = null
        FileUploader.uploadImage(Uri.fromFile(file)).observeForever { result = it }
        waitUntil { result != null && result!!.status != Status.LOADING }
        return result!!
    }

    @Test
    fun storesTheFileWithTheIssuedTokenAndRetriesARefusedTokenWithAFreshOne() {
        val first = upload(byteArrayOf(1, 2, 3))
        assertEquals(Status.SUCCESS, first.status)
        // The result's data is the object key: the stored bytes are found under it, and its first
        // path segment is "user".
        assertArrayEquals(byteArrayOf(1, 2, 3), server.state.objects[first.data])
        assertEquals("user", first.data!!.substringBefore('/'))

        // The server no longer takes the token the app keeps: the upload is refused once, then
        // signed again with a fresh token.
        val refused = server.state.stsTokens.keys.single()
        // Clearing the server's issued tokens makes the one the app keeps invalid.
        server.state.stsTokens.clear()
        val second = upload(byteArrayOf(4, 5))
        assertEquals(Status.SUCCESS, second.status)
        assertArrayEquals(byteArrayOf(4, 5), server.state.objects[second.data])
        val fresh = server.state.stsTokens.keys.single()
        // The retry used a newly issued token, and OSSTokenStore now keeps that one.
        assertNotEquals(refused, fresh)
        assertEquals(fresh, runBlocking { OSSTokenStore.getOSSToken() }!!.securityToken)
    }
}
