package com.fenrazo.hoook.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.chat.artist.ChatAudioActivity
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.hoook.ui.post.CommentHisActivity
import com.fenrazo.hoook.ui.post.LikeHisActivity
import com.fenrazo.repository.repos.ChatRepository
import org.jetbrains.anko.startActivity

/**
 * The deep links that compute their screen, and links opened from the app's own pages.
 */
object DeepLinkIntents {

    /** /main/startChat/{chatId}: the chat with that id, or the chat tab when this user has no such chat. */
    @JvmStatic
    fun intentForChatMessage(context: Context, extras: Bundle): Intent {
        val chat = ChatRepository.chatList().firstOrNull { it.id == extras.getString("chatId") }
            ?: return Intent(context, MainActivity::class.java).putExtra("position", 1)
        return Intent(context, ChatMessageActivity::class.java).putExtra(ChatAudioActivity.KEY_ACC_ID, chat.accId)
    }

    /** /comment/{source}: the comment history. */
    @JvmStatic
    fun intentForCommentHis(context: Context, extras: Bundle): Intent =
        Intent(context, CommentHisActivity::class.java).putExtras(extras)

    /** /like/{source}: the likes the user received. */
    @JvmStatic
    fun intentForLikeHis(context: Context, extras: Bundle): Intent =
        Intent(context, LikeHisActivity::class.java).putExtras(extras)

    /** The chat with the account accId (a star's "a<id>", or customer service). */
    fun openChat(activity: Activity, accId: String) =
        activity.startActivity<ChatMessageActivity>(ChatAudioActivity.KEY_ACC_ID to accId)

    /** Opens a link a page holds, such as a star's. */
    fun open(activity: Activity?, link: String) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
