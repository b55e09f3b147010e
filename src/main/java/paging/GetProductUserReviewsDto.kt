/*
 * Carries one page of product user reviews with its previous and next page keys.
 */
package paging

import app.review4.ProductUserReviewsResponse

internal data class GetProductUserReviewsDto(
    val prevKey: Int?,
    val nextKey: Int?,
    val response: ProductUserReviewsResponse
)
