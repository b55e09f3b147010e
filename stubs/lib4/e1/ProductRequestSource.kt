package e1

import androidx.compose.foundation.lazy.LazyListState

/**
 * Stands for androidx.compose.foundation.lazy.LazyListState under the app-like name compiled code casts its
 * remembered list state to (e1 is the lazy-list package, see [b0_2]): the real type.
 */
typealias ProductRequestSource = LazyListState

/** LazyListState.scrollToItem with no offset (the name compiled code calls): hands on to it. */
suspend fun LazyListState.scrollToIndex(index: Int) = scrollToItem(index)
