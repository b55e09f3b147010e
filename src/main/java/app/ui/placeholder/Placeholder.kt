package app.ui.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** While [visible], draws a [color] block of [shape] in place of the content (a loading placeholder). */
fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape): Modifier =
    if (!visible) this else clip(shape).drawWithContent { drawRect(color) }
