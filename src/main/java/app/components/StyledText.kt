package app.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** [text] in [style] and the packed colour [color], on at most [maxLines] lines, cut with an ellipsis. */
@Composable
fun StyledText(text: String, style: TextStyle, maxLines: Int, color: Long) {
    Text(
        text = text,
        color = Color(color.toULong()),
        style = style,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
