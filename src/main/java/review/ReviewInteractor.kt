package review

import app.network3.CosmeticsRemoteSource
import app.review4.ProductUserReviewResponse
import javax.inject.Inject

/** A review id (the app's [app.review.ReviewId]). */
typealias ReviewId = app.review.ReviewId

/**
 * Reads one of the user's own reviews for the review details screen: the review by id (GET user-reviews/{id}) and
 * the product it is about, which the same response carries.
 */
class ReviewInteractor @Inject constructor(
    private val remoteSource: CosmeticsRemoteSource,
) {
    /** The review [reviewId]. */
    suspend fun getReview(reviewId: ReviewId): Result<ProductUserReviewResponse> =
        remoteSource.fetchUserReviews(reviewId.value)

    /** The product the review [reviewId] is about; null when the review can't be read. */
    suspend fun getProduct(reviewId: ReviewId): Product? =
        getReview(reviewId).getOrNull()?.let { review ->
            Product(
                id = review.productId.toString(),
                name = review.productName,
                brandName = review.brandName,
                image = Image(review.imageUrl, review.thumbnailUrl),
            )
        }

    /** The reviewed product's id, name, brand and pictures. */
    data class Product(val id: String, val name: String, val brandName: String, val image: Image)

    /** The product's full picture and thumbnail. */
    data class Image(val url: String?, val thumbnailUrl: String?)
}
