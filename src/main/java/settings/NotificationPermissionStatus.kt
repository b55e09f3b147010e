package settings

/**
 * The system's side of the app's notifications, as NotificationInteractor.getSystemNotificationSettings reads it for
 * the notification view model: PERMISSION_NOT_INITIALIZED while the system's settings ask nothing of the user (the app
 * may post), PERMISSION_DENIED while they block the app's notifications.
 */
enum class NotificationPermissionStatus {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PERMISSION_NOT_INITIALIZED,
}
