package app.item

import androidx.compose.runtime.Composable
import app.ui.TabItem
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

/**
 * A tab of the home screen's tab navigator as this version's tabs write it ([KeyedItem]: its [ItemType], its
 * [TabItem] and its Content): a Voyager [Tab] whose options are the tab's item.
 */
interface ItemTab : Tab {
    /** Which home tab this is (the home screen selects tabs by it). */
    val type: ItemType

    @Composable
    fun createTabItem(): TabItem

    override val options: TabOptions
        @Composable
        get() {
            val item = createTabItem()
            return TabOptions(index = item.index.toUShort(), title = item.title)
        }
}
