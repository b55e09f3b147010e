package app.productui2

import app.crop.ScreenEvent

// the submit flow's events that the camera step's event handler takes in its submit mode
// (app.callbacks.CameraEventHandler, mode 1), and the answers it sends back to the flow's view model.

/** Back one screen. */
data object GoBack : ScreenEvent

/** Leave the flow (its outer navigator goes back). */
data object ExitFlow : ScreenEvent

/** The flow's dialog. */
data object ShowDialog : ScreenEvent

/** The flow's screen. */
data object OpenScreen : ScreenEvent

/** The flow's second dialog (confirm / dismiss answered). */
data object ShowSecondaryDialog : ScreenEvent

/** The flow's third dialog (confirm / dismiss answered). */
data object ShowTertiaryDialog : ScreenEvent

/** The flow's next screen, after telling the view model it opens. */
data object OpenNextScreen : ScreenEvent

/** The camera permission: held, or asked for. */
data object RequestCameraPermission : ScreenEvent

/** Sent to the view model: the next screen opens. */
class ScreenOpened

/** Sent to the view model: whether the camera permission is held. */
data class PermissionResult(val isGranted: Boolean)
