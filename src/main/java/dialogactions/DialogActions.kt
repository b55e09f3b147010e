package dialogactions

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/** A dialog's dismiss or cancel action (kinds 2 and 3): hides the dialog whose visibility [visible] holds. */
class CloseDialogAction(private val visible: MutableState<*>, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
    }
}

/** The permission dialog's confirm action (kind 1): asks for the permission and hides the dialog. */
@OptIn(ExperimentalPermissionsApi::class)
class RequestPermissionAction(
    private val permission: Any,
    private val visible: MutableState<*>,
    private val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
        (permission as PermissionState).launchPermissionRequest()
    }
}
