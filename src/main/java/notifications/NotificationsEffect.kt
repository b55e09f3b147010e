package notifications

/** What the notifications dialog asks its host to do: close, or open the system's app-notification settings. */
enum class NotificationsEffect {
    Close,
    OpenSystemNotifications,
}
