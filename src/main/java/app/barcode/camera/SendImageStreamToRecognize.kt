/*
 * Wraps an AutoCloseable in a CameraEvent subclass; equality relies on the wrapped object's own
 * equals.
 */
package app.barcode.camera

internal data class SendImageStreamToRecognize(val proxy: AutoCloseable) : CameraEvent()
