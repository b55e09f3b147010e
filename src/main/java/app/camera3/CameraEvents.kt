package app.camera3

// the submit flow's camera step (app.callbacks.CameraScreen over SubmitFromCameraViewModel): its
// one-off events, which the screen's event handler (app.callbacks.CameraEventHandler) turns into dialogs and
// navigation, and its actions. The view model and the handler name the same events differently: the names the view
// model emits stand for the handler's below.

/** An event of the camera step (its base: OpenCropScreen's). */
typealias CameraScreenEvent = UpdateProgressBase

/** The same events, under the name the view model emits them by. */
typealias CameraEvent = UpdateProgressBase

/** The ingredients tip, before the ingredient photos. */
data object ShowIngredientsDialog : UpdateProgressBase()

/** Leave the camera step. */
data object NavigateBack : UpdateProgressBase()

/** "Quit adding the product?" */
data object ShowQuitDialog : UpdateProgressBase()

/** The camera's "access denied, open the settings" dialog. */
data object ShowCameraDialog : UpdateProgressBase()

/** Shows (or hides again) the camera permission's request dialog. */
data object TogglePermissionDialog : UpdateProgressBase()

/** The front-of-product tip, before the front photo. */
data object ShowFrontOfProductDialog : UpdateProgressBase()

/** The camera failed: the error sheet. */
data object ShowErrorDialog : UpdateProgressBase()

/** The ingredients mode opened: its tip. */
typealias FlashOn = ShowIngredientsDialog

/** The front-of-product mode opened: its tip. */
typealias CameraReadyEvent = ShowFrontOfProductDialog

/** The step is done (or failed): it closes. */
typealias Done = NavigateBack

/** Back: the quit dialog. */
typealias Close = ShowQuitDialog

/** The permission may still be asked for: the request dialog. */
typealias PermissionGranted = TogglePermissionDialog

/** The permission was refused for good: the settings dialog. */
typealias PermissionDenied = ShowCameraDialog

/** After the front tip's feedback: the ingredients tip. */
typealias ProductInfo = ShowIngredientsDialog

/** Leave the camera (the camera stopped; a restarting step asks the interactor to start it again). */
data object RestartCamera : CameraAction()

/** Back pressed: ask whether to quit. */
data object Dismiss : CameraAction()

/** The permission request's answer was "no": ask again while allowed, else the settings dialog. */
data object RequestPermission : CameraAction()

/** The step resumed without the permission: the request dialog while it may be asked, else the settings dialog. */
data object CheckPermission : CameraAction()

/** The front tip closed without a photo. */
data object SkipFeedback : CameraAction()

/** The front tip confirmed. */
data object SubmitFeedback : CameraAction()

/** The camera comes back (after a crop): the crop rectangle is cleared and the camera restarted. */
data object ResetCrop : CameraAction()
