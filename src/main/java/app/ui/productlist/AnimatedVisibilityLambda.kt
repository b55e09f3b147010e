/*
 * Builds content lambdas for AnimatedVisibility: one shows history segment tabs from a history
 * state, the other shows one text item row.
 */
package app.ui.productlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.text2.TextItem
import app.ui.text.TextItemRow
import app.util.HistorySegmentTabs
import history.HistorySegment
import history.HistoryState
import history.Loaded

/**
 * The cast to Loaded throws ClassCastException for any other HistoryState, so this content should
 * only be shown once history has loaded.
 */
fun historySegmentTabsContent(
    state: HistoryState,
    segment: HistorySegment,
    enabled: Boolean,
    onSelect: (HistorySegment) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    HistorySegmentTabs((state as Loaded).items, segment, enabled, onSelect)
}

fun textItemContent(
    item: TextItem,
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
    onDismiss: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    TextItemRow(item, enabled, onChange, onDismiss)
}
