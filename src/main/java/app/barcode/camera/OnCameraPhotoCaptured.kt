/*
 * Carries a CameraPhotoResult as a TorchState subclass, compared by value as a data class.
 */
package app.barcode.camera

import search.CameraPhotoResult

internal data class OnCameraPhotoCaptured(val cameraPhotoResult: CameraPhotoResult) : TorchState()
