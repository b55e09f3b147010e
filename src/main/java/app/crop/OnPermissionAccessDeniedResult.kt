package app.crop

/**
 * Indicates the execution result from the permission access denied dialog.
 *
 * @param result The result from the dialog. Cannot be null
 */
data class OnPermissionAccessDeniedResult(
    /**
     * Result value
     */
    val result: Any
) : ScreenEvent
