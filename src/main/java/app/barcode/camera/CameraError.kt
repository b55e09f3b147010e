/*
 * Wraps a Throwable as a FlashlightMessage subclass, with value equality from the data class.
 */
package app.barcode.camera

internal data class CameraError(val throwable: Throwable) : FlashlightMessage()
