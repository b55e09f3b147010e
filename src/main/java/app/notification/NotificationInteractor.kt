package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings.NotificationPermissionStatus

/**
 * The app's notification settings (job 73): the in-app switch, kept in the app's preferences under
 * NOTIFICATION_ALLOWED_KEY, and the system's side, read from NotificationManagerCompat together with whether the
 * permission question was answered with a grant.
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

    /** The permission was granted: the answer is kept and the switch turned on. */
    suspend fun onPermissionGranted() {
        preferences.edit().putBoolean(PERMISSION_ANSWERED_KEY, true).apply()
        setNotificationsEnabled(true)
    }

    fun getSystemNotificationSettings(): NotificationPermissionStatus = when {
        NotificationManagerCompat.from(context).areNotificationsEnabled() -> NotificationPermissionStatus.PERMISSION_GRANTED
        preferences.getBoolean(PERMISSION_ANSWERED_KEY, false) -> NotificationPermissionStatus.PERMISSION_DENIED
        else -> NotificationPermissionStatus.PERMISSION_NOT_INITIALIZED
    }

    /** Forgets the permission answer, so a blocked system state reads as not initialized again. */
    fun resetSystemNotificationSettings() {
        preferences.edit().remove(PERMISSION_ANSWERED_KEY).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "notification_settings"
        const val ALLOWED_KEY = "NOTIFICATION_ALLOWED_KEY"
        const val PERMISSION_ANSWERED_KEY = "NOTIFICATION_PERMISSION_ANSWERED"
    }
}
