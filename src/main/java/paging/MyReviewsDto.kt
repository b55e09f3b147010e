/*
 * Holds one fetched page of reviews together with its derived paging keys and the server's total
 * count.
 */
package paging

import app.ui.compose6.ReviewMessage

data class MyReviewsDto(
    val totalCount: Int,
    val prevKey: Int?,
    val nextKey: Int?,
    val response: List<ReviewMessage>
)
