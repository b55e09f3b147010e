package app.notification2

/** What a product notification hands to the app: the viral product to show, or a tap action on a product request. */
sealed interface NotificationPayload
