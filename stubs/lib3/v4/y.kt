// Stands for androidx.core.app.NotificationManagerCompat.Api26Impl (R8 short name v4.y, package-private in
// androidx): i looks a channel up by id (null when none is registered), a registers one. Also
// NotificationManagerCompat's R8 field b, its platform NotificationManager (private in androidx, read here).
package v4

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

object y {
    @JvmStatic
    fun i(manager: NotificationManager, channelId: String): NotificationChannel? = manager.getNotificationChannel(channelId)

    @JvmStatic
    fun a(manager: NotificationManager, channel: NotificationChannel) = manager.createNotificationChannel(channel)
}

val NotificationManagerCompat.b: NotificationManager
    get() = NotificationManagerCompat::class.java.getDeclaredField("mNotificationManager")
        .apply { isAccessible = true }.get(this) as NotificationManager
