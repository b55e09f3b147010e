/*
 * A HistoryEvent carrying one HistoryItemUi; two events are equal when their items are.
 */
package app.marker2

import history.HistoryItemUi

data class OnDeleteHistoryItem(
    val historyItemUi: HistoryItemUi
) : HistoryEvent
