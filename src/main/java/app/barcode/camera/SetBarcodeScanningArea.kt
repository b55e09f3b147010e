/*
 * Carries a RectF as a CameraEvent subclass, shaped like SetBarcodeBoundaryArea but a distinct
 * type.
 */
package app.barcode.camera

import android.graphics.RectF

internal data class SetBarcodeScanningArea(val rectF: RectF) : CameraEvent()
