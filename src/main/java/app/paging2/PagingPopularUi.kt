/*
 * Data class holding a single pagingPopular value of type i.
 */
package app.paging2

import app.coroutines.i

public data class PagingPopularUi(
    public val pagingPopular: i,
)
