package app.ui5

import navigation.CameraScanTypeArg

/** The scan screen's view-model factory (Hilt's assisted map): the view model of the camera type the screen opens in. */
internal fun interface ScanViewModelFactory {
    fun create(cameraScanTypeArg: CameraScanTypeArg): ScanViewModel
}
