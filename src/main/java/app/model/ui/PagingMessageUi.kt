package app.model.ui

import app.coroutines.i

/**
 * Represents a paging message UI data.
 */
data class PagingMessageUi(val pagingMessage: i)
