/*
 * Drives the post screen under Robolectric against the test server. It opens an image post from
 * the Circle source and checks its texts and its image pager. It then taps like and sends a
 * comment, checking each result both on screen and in the server's state. Each test starts from a
 * reset, signed-in state, and resets again afterwards.
 */
package com.fenrazo.hoook.ui.post

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dynamic.presenter.CommentAdapter
import app.mvp.enums.PostDataSource
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.hoookapp.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostActivityTest {

    @Before
    fun signedIn() {
        // reset runs before signIn so that the sign-in lands in a cleared state.
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Test
    fun anImagePostShowsItsImagesTextCountsAndTakesALikeAndAComment() {
        val post = Robolectric.buildActivity(PostActivity::class.java, Intent(context, PostActivity::class.java)
            .putExtra("KEY_ARTIST_ID", "1").putExtra("KEY_POST_ID", "p2").putExtra("KEY_SOURCE", PostDataSource.Circle)).setup().get()
        // The texts are awaited because the post loads asynchronously; the "1/2" text goes with
        // the two-item image pager asserted next.
        waitUntil { shownTexts(post).containsAll(listOf("Lena", "Backstage", "Thank you all for coming!", "1/2", "0 comments")) }
        assertEquals(2, post.findViewById<ViewPager2>(R.id.imageRoot)!!.adapter!!.itemCount)

        post.findViewById<View>(R.id.likeIcon)!!.performClick()
        waitUntil { post.findViewById<TextView>(R.id.likeCount)!!.text.toString() == "1" }
        // user 10001's favorites hold "p2" only once the like reached the server, so this checks
        // more than the on-screen count.
        assertTrue("p2" in server.state.users.getValue(10001).favorites)

        val edit = post.findViewById<EditText>(R.id.edit)!!
        edit.setText("Lovely!")
        // The comment is sent through the editor's send action, as the keyboard's send key would
        // do, not through a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitUntil { shownTexts(post).contains("1 comments") }
        val comments = post.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as CommentAdapter
        // The post showed "0 comments" before, so the first item in the adapter's list must be the
        // comment just sent.
        assertEquals("Lovely!", comments.dataList.first().comment)
        assertEquals("p2", server.state.comments.single { it.content == "Lovely!" }.postId)
    }
}
