/*
 * Camera action carrying the result of a captured photo.
 */
package app.camera3

import ge.CameraPhotoResult

public data class CameraPhotoCaptured(
    public val cameraPhotoResult: CameraPhotoResult,
) : CameraAction()
