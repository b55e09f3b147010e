/*
 * Reads notification data through the given repository: a token from the remote source, the stored
 * token from preferences, and the notifications-allowed flag, which gets an SDK-based default
 * stored on first read. Each DataStore read takes one snapshot with first() rather than observing
 * changes.
 */
package app.tasks2

import android.os.Build
import app.notification.NotificationToken
import app.preferences.PreferencesDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ProductNameLoader(private val source: NotificationRepository) {

    suspend fun fetchNotification(): NotificationToken? {
        val token = source.remoteSource.fetchToken()
        return token?.let { NotificationToken(it.value) }
    }

    suspend fun syncNotifications(): Boolean {
        val dataSource = source.userLocalDataSource
        val storedAllowed = dataSource.preferencesDataSource.dataStore.data
            .map { it[PreferencesDataSource.NOTIFICATIONS_ALLOWED_KEY] }
            .first()
        // A stored false is returned as is; only a missing key falls through to the default.
        if (storedAllowed != null) return storedAllowed
        // Nothing stored yet: pick a default and store it
        val newAllowed = when {
            // On API < 33 notifications start allowed
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> true
            // On API >= 33 notifications start disallowed
            else -> false
        }
        dataSource.setNotificationsAllowed(newAllowed)
        return newAllowed
    }

    suspend fun fetchNotificationFromServer(): NotificationToken {
        val token = source.userLocalDataSource.preferencesDataSource.dataStore.data
            .map { it[PreferencesDataSource.NOTIFICATION_TOKEN_KEY].orEmpty() }
            .first()
        return NotificationToken(token)
    }
}
