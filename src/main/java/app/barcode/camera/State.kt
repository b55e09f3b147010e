/*
 * Holds one immutable snapshot of camera screen values: camera type, found barcode box, photo and
 * gallery paths, flags and bottom panel; the nullable fields mark values that are absent.
 */
package app.barcode.camera

import app.geometry.DrawingBoxUi
import recognition.text.BottomPanelUi
import recognition.text.CameraType

internal data class State(
    val cameraTypeUi: CameraType,
    val foundedBarcodeBoundaryBox: DrawingBoxUi?,

    val photoPath: String?,
    val isCameraButtonCaptured: Boolean,
    val isPhotoUploading: Boolean,
    val galleryFirstImagePhotoPath: String?,
    val bottomPanelUi: BottomPanelUi,
    val isFlashlightEnabled: Boolean
)
