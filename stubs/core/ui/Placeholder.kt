// Stands for Accompanist's Modifier.placeholder (com.google.accompanist.placeholder), which is not on the
// class path: while [visible], the element is covered by a solid shape in the given colour.
package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape = RectangleShape): Modifier =
    drawWithContent {
        if (visible) {
            drawOutline(shape.createOutline(size, layoutDirection, this), color)
        } else {
            drawContent()
        }
    }
