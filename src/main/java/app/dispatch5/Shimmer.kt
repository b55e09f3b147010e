/*
 * Shimmer settings made of a packed highlight color and an animation spec, from which createBrush
 * builds the brush drawn at a given progress. hashCode and toString also include a fixed
 * progress-for-max-alpha value of 0.6, which the generated equals ignores.
 */
package app.dispatch5

import app.screens.packFloats
import app.geometry.Offset
import app.graphics.Brush
import app.graphics.ComposeColor
import app.state5.HeadersMap

internal data class Shimmer(
    val highlightColor: Long, val animationSpec: HeadersMap
) {
    // Gradient from the origin: transparent, highlight, transparent; the radius grows with the progress.
    fun createBrush(x: Float, size: Long): Brush {
        // For a size of 100 by 40 at x = 0.5, the radius is 100 * 0.5 * 2 = 100. At x = 0 or
        // below, it is clamped to 0.01 so it never reaches zero.
        return Brush(
            listOf(
                ComposeColor(ComposeColor.withAlpha(0f, highlightColor)),
                ComposeColor(highlightColor),
                ComposeColor(ComposeColor.withAlpha(0f, highlightColor)),
            ),
            packFloats(0f, 0f),
            (Math.max(Offset.width(size), Offset.height(size)) * x * 2).coerceAtLeast(0.01f)
        )
    }

    private val progressForMaxAlpha: Float
        get() = PROGRESS_FOR_MAX_ALPHA

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = result * 31 + animationSpec.hashCode()
        return result * 31 + progressForMaxAlpha.hashCode()
    }

    override fun toString(): String {
        return "Shimmer(highlightColor=${ComposeColor.asString(highlightColor)}, " + "animationSpec=$animationSpec, progressForMaxAlpha=$progressForMaxAlpha)"
    }

    companion object {
        private const val PROGRESS_FOR_MAX_ALPHA = 0.6f
    }
}
