package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import permissionstatus.PermissionStatus

/** The camera permission as the scan screen asks for it: held or not. */
class PermissionInteractor(private val context: Context) {

    suspend fun getCameraPermissionStatus(): PermissionStatus =
        if (hasCameraPermission()) PermissionStatus.Granted else PermissionStatus.Denied

    suspend fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
