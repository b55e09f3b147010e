package notificationcleaner

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Takes down the notifications the app has posted. */
class NotificationCleaner(private val context: Context) {
    fun clearAll() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /** The system's notification manager, through which a single notification (or a group's summary) is taken down. */
    val notificationManager: NotificationManagerCompat get() = NotificationManagerCompat.from(context)
}
