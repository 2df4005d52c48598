package com.fenrazo.hoook.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.artist.ChatAudioActivity
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.post.CommentHisActivity
import com.fenrazo.hoook.ui.post.LikeHisActivity
import org.jetbrains.anko.startActivity

/**
 * The deep links that compute their screen, and links opened from the app's own pages.
 */
object DeepLinkIntents {

    /** The chat with the account accId (a star's "a<id>", or customer service). */
    fun openChat(activity: Activity, accId: String) =
        activity.startActivity<ChatMessageActivity>(ChatAudioActivity.KEY_ACC_ID to accId)

    /** /comment/{source}: the comment history. */
    @JvmStatic
    fun intentForCommentHis(context: Context, extras: Bundle): Intent =
        Intent(context, CommentHisActivity::class.java).putExtras(extras)

    /** /like/{source}: the likes the user received. */
    @JvmStatic
    fun intentForLikeHis(context: Context, extras: Bundle): Intent =
        Intent(context, LikeHisActivity::class.java).putExtras(extras)
}
