/*
 * Flattens one review into a single record: a String ID, product identity and image, a Double
 * rating, and created and updated timestamps.
 */
package app.review

import app.productui2.ProductName
import app.ui.components3.BrandName
import product3.ProductId
import product3.ProductImage

data class MyReviewItem(
    val reviewId: String,
    val productId: ProductId,
    val productName: ProductName,
    val brandName: BrandName,
    val image: ProductImage,
    val rating: Double,
    val createdAt: ReviewTimestamp,
    val updatedAt: ReviewTimestamp
)
