package app.paging3

import kotlinx.coroutines.flow.Flow

/** The saved community questions as a paging flow, like the popular and topic lists beside it. */
data class PagingSavedUi(
    val pagingSaved: Flow<*>,
)
