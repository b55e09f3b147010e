package permissions

/** Asks the user for a runtime permission. */
interface PermissionRequester {
    fun request()
}
