package repository

import app.network3.CosmeticsRemoteSource
import app.review.translation.ProductReviewList
import com.google.firebase.messaging.s_2

/**
 * The user's own reviews over the backend's user-review calls (DELETE user-reviews/{id}, GET user-reviews/products/{id})
 * and the user-review store [store], for the review workers. The first page of a product's reviews, with the user's own
 * review of it, is stored where the product's review list reads it (user_review_product_metrics, user_review_ownership,
 * user_review). A refused call throws, so the worker's work fails.
 */
class RemoteUserReviewRepository(private val store: s_2) : UserReviewRepository {
    private val remoteSource get() = store.c as CosmeticsRemoteSource

    private val productReviews by lazy { ProductReviewList(store) }

    override suspend fun deleteMyUserReview(reviewId: String?) {
        requireNotNull(reviewId) { "No review to delete" }
        remoteSource.deleteReview(reviewId).getOrThrow()
        productReviews.remove(reviewId)
    }

    override suspend fun getMyUserReviewForProductFirstPage(productId: String?) {
        requireNotNull(productId?.toIntOrNull()) { "No product: $productId" }
        productReviews.refreshFirstPage(productId!!)
    }
}
