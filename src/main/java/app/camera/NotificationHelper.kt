package app.camera

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app notify, and the system screen where that is changed.
 */
object NotificationHelper {
    val checker = Checker

    object Checker {
        fun isEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun openNotification(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
