package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit flow's notice that the product the user captured is being analysed: a notification on the app's
 * channel, posted only when the user allows notifications.
 */
class AnalyzingProductNotifier(private val context: Context) : HitPointerData {
    override suspend fun sendNotification() {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "OnSkin Notification", NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentTitle(context.getString(R.string.product_analyzing_dialog_title))
            .setContentText(context.getString(R.string.product_analyzing_dialog_description))
            .setAutoCancel(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (denied: SecurityException) {
            // The notification permission was withdrawn: nothing is shown.
        }
    }

    private companion object {
        /** The channel app.notification4.NotificationHelper posts on. */
        const val CHANNEL_ID = "ONSKIN_CHANNEL_ID"
        const val NOTIFICATION_ID = 230
    }
}
