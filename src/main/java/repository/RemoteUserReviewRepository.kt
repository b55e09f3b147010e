package repository

import app.network3.CosmeticsRemoteSource
import app.review4.GetAllProductUserReviewsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The user's own reviews over the backend's user-review calls (DELETE user-reviews/{id}, GET user-reviews/?product&page),
 * for the review workers. The first page of each product's own reviews is kept here as last fetched (the app's Room
 * table my_review is not in the build yet). A refused call throws, so the worker's work fails.
 */
class RemoteUserReviewRepository(private val remoteSource: CosmeticsRemoteSource) : UserReviewRepository {
    private val pages = MutableStateFlow<Map<String, List<GetAllProductUserReviewsResponse>>>(emptyMap())

    /** The user's reviews of each product (by product id), first page, as last fetched. */
    val firstPages: StateFlow<Map<String, List<GetAllProductUserReviewsResponse>>> get() = pages

    override suspend fun deleteMyUserReview(reviewId: String?) {
        requireNotNull(reviewId) { "No review to delete" }
        remoteSource.deleteReview(reviewId).getOrThrow()
        pages.update { stored -> stored.mapValues { (_, reviews) -> reviews.filter { it.reviewId != reviewId } } }
    }

    override suspend fun getMyUserReviewForProductFirstPage(productId: String?) {
        val id = requireNotNull(productId?.toIntOrNull()) { "No product: $productId" }
        val page = remoteSource.getUserReviews(id, 0).getOrThrow()
        pages.update { it + (productId!! to page.data) }
    }
}
