package app.dispatch4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.CropFrameColor

/** One handle of the crop frame (a corner or an edge centre): a filled dot of [radius] in the frame's colour. */
fun DrawScope.drawHandle(center: Offset, radius: Float) {
    drawCircle(CropFrameColor, radius, center)
}
