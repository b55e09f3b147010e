package notificationcleaner

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Takes down the notifications the app has posted. */
class NotificationCleaner(private val context: Context) {
    fun clearAll() {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
