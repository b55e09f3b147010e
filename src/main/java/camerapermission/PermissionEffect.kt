package camerapermission

/** What the camera-permission dialog asks its host to do: open the app's system settings, or close. */
enum class PermissionEffect {
    OpenSettings,
    Close,
}
