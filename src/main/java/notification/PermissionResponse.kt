package notification

/** The user's answer to the notification-permission request, as analytics logs it. */
sealed interface PermissionResponse

data object FirstPermissionResponse : PermissionResponse

data object SecondPermissionResponse : PermissionResponse
