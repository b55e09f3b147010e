package app.notification

/**
 * What the notification settings screen sends its view model. The permission result and the in-app
 * switch (app.notification.state's NotificationEvents) are actions too.
 */
interface NotificationPermissionAction {
    /** Check the system permission again. */
    data object Check : NotificationPermissionAction

    /** Ask the system for the permission. */
    data object Request : NotificationPermissionAction

    /** The screen came back to the foreground: re-read the settings. */
    data object Refresh : NotificationPermissionAction
}

/** What the notification view model asks its screen to do. */
sealed interface NotificationEffect

/** Read the permission's current state and report it as a PermissionStatusChanged. */
data object CheckPermission : NotificationEffect

/** Show the system's permission question. */
data object RequestPermission : NotificationEffect

/** Open the system's notification settings of the app. */
data object OpenNotificationSettings : NotificationEffect
