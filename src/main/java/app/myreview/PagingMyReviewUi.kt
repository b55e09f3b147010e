/*
 * Single-field wrapper around an i value, held by AllMyReviewState.
 */
package app.myreview

import app.coroutines.i

data class PagingMyReviewUi(
    val pagingMyReviewUi: i,
)
