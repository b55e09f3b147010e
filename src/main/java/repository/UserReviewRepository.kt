package repository

/** The signed-in user's own product reviews, as the review workers use them. */
interface UserReviewRepository {
    /** Deletes the user's review [reviewId] (the work's REVIEW_ID_EXTRA) on the server and locally; throws when it can't. */
    suspend fun deleteMyUserReview(reviewId: String?)

    /** Fetches the first page of the user's reviews of product [productId] (PRODUCT_ID_EXTRA) again and stores it. */
    suspend fun getMyUserReviewForProductFirstPage(productId: String?)
}
