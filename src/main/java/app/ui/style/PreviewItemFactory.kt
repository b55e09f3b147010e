/*
 * Renders one HistoryItemRow with sample data, id 0 and a title of twenty LoremIpsum words, for
 * previewing the row.
 */
package app.ui.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import app.ui.history.HistoryItemRow
import app.ui.review.HistoryItemUi

@Composable
internal fun PreviewItemFactory() {
    HistoryItemRow(
        HistoryItemUi(
            id = 0L,
            title = LoremIpsum(20).values.first()
        ),
        modifier = Modifier
    )
}
