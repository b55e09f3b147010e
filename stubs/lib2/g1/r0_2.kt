@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package g1

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

/**
 * Stands for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList itself (internal to foundation), the
 * list of pinned items a lazy layout keeps; a = its items (the list hands every List member to them). Callers
 * import g1.a.
 */
typealias r0_2 = LazyLayoutPinnedItemList

val LazyLayoutPinnedItemList.a: List<LazyLayoutPinnedItemList.PinnedItem> get() = this
