package app.ingredient.state

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * The "allow" button of the camera permission dialog: closes the dialog, then asks the system for
 * the permission. [kind] is the merged lambda's case number its callers pass (4 on the scan screen).
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestAction(
    val permission: PermissionState,
    val dialogVisible: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        permission.launchPermissionRequest()
    }
}
