package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Stands for androidx.compose.ui.draw.PainterModifierKt (R8 name b_2): a = paint with the default
 * sizeToIntrinsics (true) and alignment (Center).
 */
object b_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, painter: Painter, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, mask: Int): Modifier =
        modifier.paint(painter, true, Alignment.Center, contentScale, alpha, colorFilter)
}
