package app.notification2

/** What a tap on a product notification asks for: the scored product, or the rejected product request. */
sealed class NotificationAction : NotificationPayload
