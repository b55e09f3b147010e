/*
 * Joins a review's product information with that review's full data.
 */
package app.review

data class MyDetailedReview(
    val productInfo: MyReviewProductInfo,
    val reviewData: ReviewData,
)
