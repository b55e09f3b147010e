/*
 * Wraps a flow of paging items whose element type is left unchecked.
 */
package app.category

import kotlinx.coroutines.flow.Flow

data class PagingCategoryUi(
    val pagingCategory: Flow<*>,
)
