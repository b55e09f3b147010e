/*
 * Holds one loaded review: product and brand names, image, rating, date and review id, with the id
 * and date serving ReviewItem.
 */
package app.bridge

import app.text2.TextSource
import product.ui.NetworkProductImageUi
import product.ui.ProductImageUi

data class LoadedReview(
    override val reviewId: String,
    val productName: String,
    val brandName: String,
    val image: ProductImageUi,
    val rating: Float,
    override val dateTime: TextSource,
) : ReviewItem {
    /**
     * Built from image per instance and not a constructor parameter, so equals, hashCode and copy
     * ignore it.
     */
    val imageHolder = NetworkProductImageUi(image)

    // Printed under the name "Loaded"
    override fun toString(): String =
        "Loaded(reviewId=$reviewId, productName=$productName, brandName=$brandName, image=$image, rating=$rating, dateTime=$dateTime)"
}
