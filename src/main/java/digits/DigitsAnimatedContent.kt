/*
 * Builds an AnimatedContent body that shows an ItemDescriptor's title as single-line,
 * start-aligned text in the given color and style.
 */
package digits

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.r
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.model2.ItemDescriptor
import app.fold.c_2

/**
 * Returns a lambda instead of drawing, so a caller passes it as the content and it runs for each
 * displayed value.
 */
internal fun DigitsAnimatedContent(
    alignment: c_2,
    color: Color,
    textStyle: TextStyle,
): @Composable AnimatedContentScope.(ItemDescriptor) -> Unit = { digits ->
    Text(
        text = digits.title,
        modifier = f_2.r(alignment, 2),
        color = color,
        textAlign = TextAlign.Start,
        maxLines = 1,
        style = textStyle,
    )
}
