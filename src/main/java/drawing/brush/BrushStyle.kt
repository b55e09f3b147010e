/*
 * Represents a paint style backed by a brush plus an alpha. color() reports UNSET so that painting
 * goes through brush(). Equality and hashing cover both the brush value and the alpha.
 */
package drawing.brush

import graphics.BrushSource
import graphics.BrushValue
import graphics.ComposeColor

class BrushStyle(
    val value: BrushValue,
    val alpha: Float,
) : PaintStyle {
    override fun color(): Long {
        return ComposeColor.UNSET
    }

    override fun brush(): BrushSource {
        return value
    }

    override fun alpha(): Float {
        return alpha
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (this.value != other.value) return false
        // compareTo treats NaN as equal to NaN and distinguishes 0.0f from -0.0f. This matches
        // Float.hashCode, keeping equals and hashCode consistent.
        if (!alpha.compareTo(other.alpha).equals(other = 0)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String = "BrushStyle(value=${value}, alpha=$alpha)"
}
