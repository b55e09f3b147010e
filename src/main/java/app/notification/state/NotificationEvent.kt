package app.notification.state

import app.notification.NotificationPermissionAction

/** An event of the notification settings: the permission's status changed, or the in-app switch was toggled. */
interface NotificationEvent : NotificationPermissionAction
