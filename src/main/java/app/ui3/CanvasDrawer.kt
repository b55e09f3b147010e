/*
 * Draws one bitmap stretched into a fixed rectangle; because an instance is itself a (DrawScope)
 * -> Unit, it can be passed wherever a draw lambda is expected.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class CanvasDrawer(
    val size: Size,
    val offset: Offset,
    val painter: ImageBitmap
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Computed outside the DrawScope receiver so that `size` is this drawer's size
        val dstSize = IntSize(size.width.toInt(), size.height.toInt())
        // toInt truncates toward zero, so an offset of (10.7, -3.4) draws at (10, -3), and a 99.9
        // px width becomes 99 px.
        val dstOffset = IntOffset(offset.x.toInt(), offset.y.toInt())
        drawScope.drawImage(
            image = painter,
            dstOffset = dstOffset,
            dstSize = dstSize
        )
    }
}
