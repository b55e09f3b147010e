/*
 * Supplies two composable lambdas with an AnimatedVisibilityScope receiver, so they can be passed
 * as animated content. Each lambda draws a single marker drawable, and only the error marker is
 * recoloured.
 */
package app.marker3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.preview.ColorPalette
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

object MarkerImageContent {
    /**
     * The palette value is converted to ULong and used as a packed colour. SrcIn keeps the
     * drawable's shape and alpha but replaces its colours with that tint.
     */
    val errorMarker: @Composable AnimatedVisibilityScope.() -> Unit = {
        val color = androidx.compose.ui.graphics.Color(ColorPalette.errorTint.toULong())
        Image(
            painter = painterResource(R.drawable.ic_close_round_big),
            contentDescription = "Error Marker Image",
            colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
        )
    }

    /**
     * Drawn with its own colours, without a filter.
     */
    val choiceMarker: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_choice_marker_without_stroke_bright_blue),
            contentDescription = "Choice Marker Image"
        )
    }
}
