package app.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A shadow of [elevation] dp in [shape], cast in [color] instead of black. */
fun Modifier.coloredShadow(elevation: Int, shape: Shape, color: Color): Modifier =
    shadow(elevation.dp, shape, clip = false, ambientColor = color, spotColor = color)
