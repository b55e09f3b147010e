package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A shadow of [elevation] around [shape], tinted [color]. */
fun Modifier.coloredShadow(elevation: Dp, color: Color, shape: Shape): Modifier =
    shadow(elevation, shape, clip = false, ambientColor = color, spotColor = color)
