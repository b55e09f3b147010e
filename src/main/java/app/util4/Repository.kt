package app.util4

import androidx.compose.runtime.Composable
import app.camera4.CameraController

/** the camera step's camera under the names it uses. */
object Repository {
    /** The screen's camera, made once while it is composed. */
    @Composable
    fun rememberCameraController(): CameraController = app.productui2.rememberCameraController()

    /** The ingredients analyzer runs under the permission the screen already holds: there is nothing more to ask. */
    fun requestCameraPermission() = Unit
}
