// Stands for io.ktor.http's HttpHeaderValueParserKt (R8 name om.c_2): h0 is parseHeaderValue, handed on
// to the real one. R8 merged accompanist-permissions' rememberPermissionState into the same name: j0, in compiled
// form.
package om

import io.ktor.http.HeaderValue
import io.ktor.http.parseHeaderValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState

object c_2 {
    /** Room's appendPlaceholders (androidx.room.util.StringUtil), merged here by R8: count comma-separated "?". */
    @JvmStatic
    fun L(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

    @JvmStatic
    fun h0(text: String?): List<HeaderValue> = parseHeaderValue(text)

    @OptIn(ExperimentalPermissionsApi::class)
    private val permissionState: @Composable (String, (Boolean) -> Unit) -> PermissionState =
        { permission, onResult -> rememberPermissionState(permission, onResult) }

    /**
     * rememberPermissionState(permission, onPermissionResult) in compiled form; the PermissionState is handed back as
     * Any, so compiled callers need no opt-in to accompanist's experimental API to hold it.
     */
    @JvmStatic
    @OptIn(ExperimentalPermissionsApi::class)
    fun j0(permission: String, onPermissionResult: Function1<*, *>, composer: Composer, changed: Int): Any =
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(permissionState)(permission, onPermissionResult, composer, 0)
            as PermissionState
}
