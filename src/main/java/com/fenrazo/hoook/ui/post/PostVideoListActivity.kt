package com.fenrazo.hoook.ui.post

import android.content.Context
import app.mvp.enums.PostDataSource
import com.fenrazo.hoook.ui.dynamic.VideoListActivity
import org.jetbrains.anko.startActivity

/** The video pages of a star's post, opened from a list of posts or from one of its comments. */
class PostVideoListActivity : VideoListActivity() {
    companion object {
        fun start(context: Context, artistId: String, postId: String, source: PostDataSource) =
            context.startActivity<PostVideoListActivity>(KEY_ARTIST_ID to artistId, KEY_POST_ID to postId, KEY_SOURCE to source)

        /** Opens the comments with commentId on top; message is told first, such as a deleted comment. */
        fun startWithComment(context: Context, artistId: String, postId: String, commentId: String?, message: String?, source: PostDataSource) =
            context.startActivity<PostVideoListActivity>(KEY_ARTIST_ID to artistId, KEY_POST_ID to postId,
                KEY_COMMENT_ID to commentId, KEY_MESSAGE to message, KEY_SOURCE to source)
    }
}
