package app.base2

import app.boundary.RectPoints
import app.boundary.SizeValue

/**
 * A boundary frame: its corner points in global coordinates and its size.
 */
data class FrameSize(
    val globalPoints: RectPoints,
    val size: SizeValue,
)
