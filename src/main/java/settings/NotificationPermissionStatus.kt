package settings

/**
 * The system's side of the app's notifications, as NotificationInteractor.getSystemNotificationSettings reads it:
 * allowed, blocked after the permission question was answered, or blocked with no answer on record.
 */
enum class NotificationPermissionStatus {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PERMISSION_NOT_INITIALIZED,
}
