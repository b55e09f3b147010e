package app.notification.state

/** An event of the notification settings: the permission's status changed, or the in-app switch was toggled. */
interface NotificationEvent
