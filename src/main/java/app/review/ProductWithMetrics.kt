/*
 * A ReviewSummary subtype with a product's identity and image, a shampoo flag and its
 * ProductMetrics; UserReviewForProduct uses it as the product its reviews belong to.
 */
package app.review

import app.productui2.ProductName
import app.ui.components3.BrandName
import product3.ProductId
import product3.ProductImage

data class ProductWithMetrics(
    val productId: ProductId,
    val productName: ProductName,
    val brandName: BrandName,
    val image: ProductImage,
    val isShampoo: Boolean,
    val metrics: ProductMetrics,
) : ReviewSummary()
