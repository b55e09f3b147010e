package notificationsource

import app.notification.NotificationInteractor
import kotlinx.coroutines.flow.Flow

/**
 * The notification repository's local source: the in-app notification switch as it changes (app.notification
 * .NotificationInteractor, the settings screen's switch), which the repository watches to clear posted notifications.
 */
class NotificationLocalSource(private val notificationInteractor: NotificationInteractor) {
    val notificationFlow: Flow<Boolean> get() = notificationInteractor.observeIsNotificationsEnabled()
}

/** The notification repository's remote source: the push registration token from Firebase (null when it has none). */
typealias NotificationRemoteSource = app.push.FcmTokenProvider
