package scan

/**
 * The barcode scan's state (app/barcode3/BarcodeScanViewModel): idle (a detection may start a lookup), a lookup
 * running, its product found (completed: later detections wait for a reset), failed, matched.
 */
interface ScanState

data object ScanIdleState : ScanState

data object ScanProcessingState : ScanState

data object ScanCompletedState : ScanState

data object ScanFailedState : ScanState

data object ScanMatchedState : ScanState

/** The photo recognition's state beside it: none running (the initial one), running, a result shown. */
sealed interface ImageState

data object ProfileResultListener : ImageState

data object ImageProcessingState : ImageState

data object ImageResultState : ImageState

/** Where a photo handed to the barcode scan view model comes from (the camera or the gallery). */
typealias HitResult = image.ImageSource

/** A barcode to look up with the backend: its value and format (the format's name, as GET barcodes/{format}/{value} takes it). */
data class BarcodeScan(val barcode: String, val format: String)
