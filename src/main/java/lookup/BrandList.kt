package lookup

import androidx.paging.compose.LazyPagingItems

/**
 * A paged list as the list contents read it (the brand search list, the community message and topic lists):
 * Paging's [LazyPagingItems] under this name. [items] is the loaded snapshot (null for a placeholder not loaded
 * yet) and does not trigger loading; [get] reads the item at an index and, as LazyPagingItems does, asks for the
 * next page when the index nears the end.
 */
class BrandList(val pagingItems: LazyPagingItems<*>) {
    /** The items loaded so far, by position. */
    fun items(): List<Any?> = pagingItems.itemSnapshotList

    /** How many items the list holds (loaded or placeholders). */
    fun itemCount(): Int = pagingItems.itemCount

    /** Same as [itemCount]. */
    fun size(): Int = pagingItems.itemCount

    /** The item at [index]; reading it lets paging load further pages. */
    operator fun get(index: Int): Any? = pagingItems[index]
}
