package com.fenrazo.hoook.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenrazo.hoook.ui.post.CommentHisActivity
import com.fenrazo.hoook.ui.post.LikeHisActivity

/**
 * The screens the deep links open through a method; extras carry the link's parameters.
 */
object DeepLinkIntents {
    /** /comment/{source}: the comment history. */
    @JvmStatic
    fun intentForCommentHis(context: Context, extras: Bundle): Intent =
        Intent(context, CommentHisActivity::class.java).putExtras(extras)

    /** /like/{source}: the likes the user received. */
    @JvmStatic
    fun intentForLikeHis(context: Context, extras: Bundle): Intent =
        Intent(context, LikeHisActivity::class.java).putExtras(extras)
}
