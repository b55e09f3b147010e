package datasource

import android.content.Context
import app.notification.NotificationInteractor

/**
 * The user's local notification data: the last push token the app got from Firebase, kept so that the user sync
 * reads it without asking Firebase again, and whether notifications are on (the in-app switch and the system's).
 */
class UserLocalDataSource(context: Context, private val notificationInteractor: NotificationInteractor) {

    private val preferences = context.getSharedPreferences("user_notification_token", Context.MODE_PRIVATE)

    /** The stored token; empty when none was stored yet. */
    fun notificationToken(): String = preferences.getString(TOKEN_KEY, null).orEmpty()

    fun saveNotificationToken(token: String) {
        preferences.edit().putString(TOKEN_KEY, token).apply()
    }

    suspend fun areNotificationsEnabled(): Boolean = notificationInteractor.areNotificationsEnabled()

    private companion object {
        const val TOKEN_KEY = "NOTIFICATION_TOKEN_KEY"
    }
}
