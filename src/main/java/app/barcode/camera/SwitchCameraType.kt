/*
 * Carries a target CameraType as a FlashlightMessage subclass with value equality.
 */
package app.barcode.camera

import recognition.text.CameraType

internal data class SwitchCameraType(val type: CameraType) : FlashlightMessage()
