package permissionstatus

/** Whether the app holds a runtime permission. */
enum class PermissionStatus { Granted, Denied }
