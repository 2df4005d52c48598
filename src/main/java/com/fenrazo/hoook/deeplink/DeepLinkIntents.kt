package com.fenrazo.hoook.deeplink

import android.app.Activity
import app.chat.artist.ChatAudioActivity
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import org.jetbrains.anko.startActivity

/** The app's screens as its deep links open them. */
object DeepLinkIntents {
    /** The chat with the account accId (a star's "a<id>", or customer service). */
    fun openChat(activity: Activity, accId: String) =
        activity.startActivity<ChatMessageActivity>(ChatAudioActivity.KEY_ACC_ID to accId)
}
