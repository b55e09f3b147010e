package permissionresult

/** Whether a permission may still be requested: PermissionChecker answers Granted while attempts remain. */
sealed interface PermissionResult

data object Granted : PermissionResult

data object Denied : PermissionResult
