/*
 * A HistoryEvent carrying one HistoryItemUi; equality and hashing follow that item.
 */
package app.marker2

import history.HistoryItemUi

data class OnHistoryItemClicked(
    val historyItemUi: HistoryItemUi
) : HistoryEvent
