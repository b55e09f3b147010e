/*
 * Shows a history item's title as one line that fills the row width, cut with an ellipsis when too
 * long.
 */
package app.ui.style

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.review.HistoryItemUi

@Composable
internal fun RowScope.SwipeItemContent(item: HistoryItemUi) {
    // Background comes before padding in the chain, so the surface colour also fills the 16dp
    // horizontal and 17dp vertical inset, not just the text bounds.
    Text(
        text = item.title,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 17.dp),
        color = androidx.compose.ui.graphics.Color(ColorPalette.textPrimary.toULong()),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.body
    )
}
