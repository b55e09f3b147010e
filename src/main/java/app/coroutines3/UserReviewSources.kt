package app.coroutines3

import app.network3.CosmeticsRemoteSource
import app.review.ReviewId
import app.review.translation.ReviewTranslationManager
import com.google.firebase.messaging.s_2
import domain.ProductItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import product3.ProductId

// What the write / edit review view model reads through its interactor: the product and the user's own review,
// from the review tables of the device (user_review_product_metrics, my_review, my_review_detailed) or from the
// backend (GET user-reviews/{id}).

/** The user's own review as the form is filled from it. */
data class OwnReview(
    val rating: Float,
    val reviewText: String?,
    val isFavorite: Boolean,
    val isShampoo: Boolean?,
)

/** A product with the user's review of it; either may be unknown. */
data class ReviewedProduct(val productItem: ProductItem?, val userReview: OwnReview?)

/** The locally stored product of a review and the locally stored review. */
data class LocalProductAndReview(val product: ProductItem?, val review: OwnReview?)

val s_2.ioDispatcher: CoroutineDispatcher get() = a

/** The product as the stored reviews of it know it: the reviews page's product info, else the user's reviews list. */
suspend fun s_2.getProduct(productId: ProductId): ProductItem? = withContext(a) {
    val db = checkNotNull(database).openHelper.readableDatabase
    db.query(
        "SELECT product_info_name, product_info_brand_name, product_info_image_url, product_info_thumbnail_url " +
            "FROM user_review_product_metrics WHERE product_id = ?",
        arrayOf<Any?>(productId.value),
    ).use { c ->
        if (c.moveToFirst()) return@withContext ProductItem(productId.value, c.getString(0), c.getString(1), ProductItem.Image(c.getString(2), c.getString(3)))
    }
    db.query(
        "SELECT product_name, brand_name, image_url, thumbnail_url FROM my_review WHERE product_id = ? LIMIT 1",
        arrayOf<Any?>(productId.value),
    ).use { c ->
        if (c.moveToFirst()) ProductItem(productId.value, c.getString(0), c.getString(1), ProductItem.Image(c.getString(2), c.getString(3))) else null
    }
}

/** The product and the user's review [reviewId] as stored on the device. */
suspend fun ReviewTranslationManager.obtainProductAndReview(productId: ProductId, reviewId: ReviewId): LocalProductAndReview {
    val repository = userReviewRepository
    val product = repository.getProduct(productId)
    val review = withContext(repository.a) {
        checkNotNull(repository.database).openHelper.readableDatabase.query(
            "SELECT r.rating, d.text, d.is_recommended, " +
                "(SELECT m.product_info_is_shampoo FROM user_review_product_metrics m WHERE m.product_id = r.product_id) " +
                "FROM my_review r JOIN my_review_detailed d ON d.detailed_review_id = r.review_id WHERE r.review_id = ?",
            arrayOf<Any?>(reviewId.value),
        ).use { c ->
            if (c.moveToFirst()) OwnReview(c.getInt(0).toFloat(), c.getString(1), c.getInt(2) != 0, if (c.isNull(3)) null else c.getInt(3) != 0) else null
        }
    }
    return LocalProductAndReview(product, review)
}

/** The user's review [reviewId] with its product, from the backend. */
suspend fun ReviewTranslationManager.fetchRemote(reviewId: ReviewId): Result<ReviewedProduct> =
    (userReviewRepository.c as CosmeticsRemoteSource).fetchUserReviews(reviewId.value).map { r ->
        ReviewedProduct(
            ProductItem(r.productId.toString(), r.productName, r.brandName, ProductItem.Image(r.imageUrl, r.thumbnailUrl)),
            OwnReview(r.rating.toFloat(), r.text, r.recommended, r.isShampoo),
        )
    }

/** This version's local user row carries no shampoo flag: the flag comes from the product (screen type, stored review). */
internal val Any.isShampoo: Boolean? get() = null
