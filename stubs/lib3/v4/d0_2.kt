// Stands for androidx.core.app.NotificationManagerCompat (R8 short name v4.d0_2); a is its notify(id, notification).
package v4

import android.app.Notification
import androidx.core.app.NotificationManagerCompat

typealias d0_2 = NotificationManagerCompat

@android.annotation.SuppressLint("MissingPermission")
fun NotificationManagerCompat.a(id: Int, notification: Notification) = notify(id, notification)
