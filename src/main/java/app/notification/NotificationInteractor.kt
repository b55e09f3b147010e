package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings.NotificationPermissionStatus

/**
 * The app's notification settings: the in-app switch, kept in the app's preferences under
 * NOTIFICATION_ALLOWED_KEY (the push service posts nothing while it is off), and the system's side, read from
 * NotificationManagerCompat.
 */
class NotificationInteractor(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val notificationsEnabled = MutableStateFlow(preferences.getBoolean(ALLOWED_KEY, true))

    /** The in-app switch as it changes. */
    fun observeIsNotificationsEnabled(): StateFlow<Boolean> = notificationsEnabled.asStateFlow()

    /** The switch is on and the system lets the app post. */
    suspend fun areNotificationsEnabled(): Boolean =
        notificationsEnabled.value && NotificationManagerCompat.from(context).areNotificationsEnabled()

    suspend fun setNotificationsEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean(ALLOWED_KEY, isEnabled).apply()
        notificationsEnabled.value = isEnabled
    }

    suspend fun enableNotifications() {
        setNotificationsEnabled(true)
    }

    /** Turns the switch off and takes the app's posted notifications down. */
    suspend fun disableNotifications() {
        setNotificationsEnabled(false)
        NotificationManagerCompat.from(context).cancelAll()
    }

    /** The permission was granted: the switch is turned on. */
    suspend fun onPermissionGranted() {
        setNotificationsEnabled(true)
    }

    /**
     * The system's side as the notification view model reads it: PERMISSION_NOT_INITIALIZED while the system lets the app
     * post (nothing to set up there: the screen shows its settings section, turning the switch on opens nothing), else
     * PERMISSION_DENIED (turning the switch on leads to the system's settings through the "no access" dialog).
     */
    fun getSystemNotificationSettings(): NotificationPermissionStatus =
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) NotificationPermissionStatus.PERMISSION_NOT_INITIALIZED
        else NotificationPermissionStatus.PERMISSION_DENIED

    /** The system's side is read afresh each time (getSystemNotificationSettings): nothing is kept to reset. */
    fun resetSystemNotificationSettings() = Unit

    private companion object {
        const val PREFERENCES_NAME = "notification_settings"
        const val ALLOWED_KEY = "NOTIFICATION_ALLOWED_KEY"
    }
}
