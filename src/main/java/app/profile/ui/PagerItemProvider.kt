/*
 * Serves pager items to a lazy layout: keyIndexMap answers index lookups, and item content comes
 * from itemProvider.Content wrapped in ObserveValueEffect with the key, index and pinned pages.
 */
package app.profile.ui

import app.util3.ObserveValueEffect
import androidx.compose.runtime.Composable
import helpers.AppHelpers
import keymap.KeyIndexMap
import lazylayout.LazyLayoutItemProvider

class PagerItemProvider(
    val pagerState: PagerState,
    val itemProvider: AppHelpers,
    val keyIndexMap: KeyIndexMap
) : LazyLayoutItemProvider {
    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    @Composable
    override fun Item(index: Int, key: Any) {
        ObserveValueEffect(key, index, pagerState.pinnedPages) {
            itemProvider.Content(index)
        }
    }

    override val itemCount: Int get() = itemProvider.itemProvider.count

    /**
     * A null key from keyIndexMap falls back to itemProvider's own key for that index.
     */
    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: itemProvider.getItemKey(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PagerItemProvider) {
            return false
        }
        // Only itemProvider is compared, matching hashCode; pagerState and keyIndexMap are
        // ignored.
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int = itemProvider.hashCode()
}
