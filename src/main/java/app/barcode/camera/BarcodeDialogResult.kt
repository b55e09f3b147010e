/*
 * Carries a dialog's result, typed only as Any, as a CameraEvent subclass.
 */
package app.barcode.camera

internal data class BarcodeDialogResult(val result: Any) : CameraEvent()
