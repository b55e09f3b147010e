/*
 * Camera action carrying a mutable RectF as the boundary area.
 */
package app.camera3

import android.graphics.RectF

public data class SetCameraBoundaryArea(
    public val boundaryArea: RectF,
) : CameraAction()
