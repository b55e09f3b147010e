package app.review4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ProductUserReviewsResponseSerializer::class)
data class GetProductUserReviewsResponse(
    val product: ProductInfoReviewResponse,
    val metrics: ProductUserReviewsMetricsResponse? = null,
    val reviews: List<ProductReviewResponse>,
    val ownReview: OwnReviewProductResponse? = null
) {
    companion object {
        /**
         * Indexed by element position. Only index 2, the review list, needs a built serializer, so
         * the other entries stay null.
         */
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
            null,
            null,
            ListSerializer(ProductReviewResponseSerializer),
            null
        )
    }
}

/** One page of a product's user reviews as the remote source and the review paging name it (GET user-reviews/products/{id}). */
typealias ProductUserReviewsResponse = GetProductUserReviewsResponse
