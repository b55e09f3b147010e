package repository

/** The signed-in user's own product reviews, as the review workers use them. */
interface UserReviewRepository {
    /** Deletes the user's review on the server and locally. */
    suspend fun deleteMyUserReview()

    /** Fetches the first page of the user's reviews again and stores it. */
    suspend fun getMyUserReviewForProductFirstPage()
}
