package history

/** Load state of a history list; [Loaded] (beside this file) carries the rows. */
sealed class HistoryItemType {
    data object Loading : HistoryItemType()
    data object Empty : HistoryItemType()
    data object Error : HistoryItemType()
}
