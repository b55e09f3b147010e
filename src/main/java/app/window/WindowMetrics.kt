/*
 * Holds a window's bounds together with a density value and compares by both. The secondary
 * constructor wraps a raw Rect in WindowBounds, so instances built from equal rects and densities
 * are equal and share a hash code, which combines the two fields with the usual 31 multiplier.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "ERROR_SUPPRESSION")

package app.window

import android.graphics.Rect
import app.window.core.WindowBounds

class WindowMetrics(
    val _bounds: WindowBounds,
    val density: Float,
) {
    constructor(bounds: Rect, density: Float) : this(
        _bounds = WindowBounds(bounds),
        density = density,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "WindowMetrics(_bounds=$_bounds, density=$density)"
}
