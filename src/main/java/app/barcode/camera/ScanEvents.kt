package app.barcode.camera

/**
 * The scan screen's plain events: camera unavailable, alternative scan chosen, scanner closed, analysis
 * stopped, photo requested, permission check passed or denied, nothing found, capture / close / switch
 * camera clicked, a state toggled.
 */
data object CameraUnavailable : FlashlightMessage()

data object AlternativeSelected : FlashlightMessage()

data object CloseScanner : FlashlightMessage()

data object BarcodeAnalysisStopped : FlashlightMessage()

data object PhotoRequested : FlashlightMessage()

data object OnCheckPassed : FlashlightMessage()

data object OnDenied : FlashlightMessage()

data object OnNothingFound : FlashlightMessage()

data object CaptureClicked : FlashlightMessage()

data object CloseClicked : FlashlightMessage()

data object SwitchCameraClicked : FlashlightMessage()

data object StateToggled : FlashlightMessage()
