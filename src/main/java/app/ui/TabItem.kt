package app.ui

/**
 * What a home tab shows of itself in the tab host: its fixed position and its title (the tab's options,
 * [app.item.ItemTab.options], hand these on to Voyager's TabOptions).
 */
data class TabItem(
    val index: Int,
    val title: String,
)
