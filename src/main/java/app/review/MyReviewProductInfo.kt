/*
 * Holds the product ID, name, brand and image that MyDetailedReview pairs with its ReviewData.
 */
package app.review

import app.productui2.ProductName
import app.ui.components3.BrandName
import product3.ProductId
import product3.ProductImage

data class MyReviewProductInfo(
    val productId: ProductId,
    val productName: ProductName,
    val brandName: BrandName,
    val image: ProductImage,
)
