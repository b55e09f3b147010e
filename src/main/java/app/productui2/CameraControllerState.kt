package app.productui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.camera4.CameraController

/** The screen's camera (app.camera4.CameraController), made once while the screen is composed. */
@Composable
fun rememberCameraController(): CameraController {
    val context = LocalContext.current
    return remember { CameraController(context) }
}
