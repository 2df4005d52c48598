/*
 * Checks that a request built for a view carries the app's placeholder id, and that loading it
 * into that view leaves a drawable set; ImageRequests is reset after every test so no state
 * carries over.
 */
package app.glide.options

import android.widget.ImageView
import com.fenrazo.hoook.AppTestSupport.context
import com.hoookapp.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageRequestsTest {

    @After
    fun tearDown() = ImageRequests.reset()

    @Test
    fun requestsCarryTheModulesPlaceholder() {
        val view = ImageView(context)
        // withView casts to ImageRequest, so it throws unless Glide builds the app's managers.
        val request = ImageRequests.withView(view).load("https://example.invalid/a.png")
        assertEquals(R.drawable.img_placeholder, request.placeholderId)

        request.into(view)
        // The .invalid host can never resolve, so this drawable comes from the request itself,
        // such as its placeholder, and not from a fetched image.
        assertNotNull(view.drawable)
    }
}
