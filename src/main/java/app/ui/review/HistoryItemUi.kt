package app.ui.review

/** One search-history row as the swipeable history list shows it: its id and its title (style/SwipeItemContent). */
data class HistoryItemUi(
    val id: Long,
    val title: String,
)
