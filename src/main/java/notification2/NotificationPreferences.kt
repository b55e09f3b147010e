/*
 * Wraps a DataStore and exposes two shared preference keys as static Java fields, one typed as
 * String.
 */
package notification2

import datastore.DataStore
import f6.PreferenceKey
import app.AppHelpers

class NotificationPreferences(
    val dataStore: DataStore
) {
    companion object {
        @JvmField
        val allowedKey = AppHelpers.createNamedKey("NOTIFICATION_ALLOWED_KEY")

        @JvmField
        val tokenKey = PreferenceKey<String>("NOTIFICATION_TOKEN")
    }
}
