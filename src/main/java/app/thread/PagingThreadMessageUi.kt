/*
 * Wraps a flow of paged thread messages with an unspecified element type.
 */
package app.thread

import kotlinx.coroutines.flow.Flow

data class PagingThreadMessageUi(
    val pagingThreadMessage: Flow<*>,
)
