/*
 * Handles taps on push notifications. A payload without a non-empty "hook" entry opens
 * MainActivity with position 1. Otherwise "hook" holds JSON whose "deepLink" string is opened as a
 * VIEW intent.
 */
package app.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenrazo.hoook.ui.main.MainActivity
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import org.jetbrains.anko.intentFor
import org.json.JSONObject

class NotificationClickHandler : MixPushMessageHandler {

    override fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean {
        val navigationExtra = payload["hook"]
        if (navigationExtra.isNullOrEmpty()) {
            // NEW_TASK is needed because the context may not be an activity.
            context.startActivity(context.intentFor<MainActivity>("position" to 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            // Malformed JSON or a missing "deepLink" key throws JSONException, which is not caught
            // here.
            val json = JSONObject(navigationExtra)
            val deepLink = json.getString("deepLink")
            val deepLinkIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(deepLink)
                // Together with NEW_TASK, CLEAR_TASK empties the target's existing task before the
                // deep link starts.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(deepLinkIntent)
        }
        // Returning true reports the click as handled.
        return true
    }

    override fun cleanMixPushNotifications(pushType: Int): Boolean =  false
}
