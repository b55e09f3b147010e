package app.tabbar

import androidx.compose.runtime.Composable
import app.item.KeyedItem
import app.tabs.AppTab

/**
 * A tab written in this version's [KeyedItem] form (its ItemType, its TabItem and its Content, as the profile tab is)
 * as the tab host's [AppTab]: the same type, options and content, keyed as the item is.
 */
class KeyedTab(val item: KeyedItem) : AppTab {
    override val key: String get() = item.key

    override fun getType(): Any = item.type

    // built from the item's TabItem as ItemTab.options does; the item's own inherited getter is compiled (in a
    // Kotlin object under the Java interface KeyedItem) as a call to KeyedItem$DefaultImpls, which no compiler writes.
    override val options: cafe.adriel.voyager.navigator.tab.TabOptions
        @Composable get() {
            val tabItem = item.createTabItem()
            return cafe.adriel.voyager.navigator.tab.TabOptions(index = tabItem.index.toUShort(), title = tabItem.title)
        }

    @Composable
    override fun Content() = item.Content()

    override fun equals(other: Any?): Boolean = other is KeyedTab && other.item == item

    override fun hashCode(): Int = item.hashCode()
}
