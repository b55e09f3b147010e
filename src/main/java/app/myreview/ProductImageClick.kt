/*
 * Review action carrying the product image UI model that was clicked.
 */
package app.myreview

import product.ui.ProductImageUi

data class ProductImageClick(
    val productImage: ProductImageUi,
) : MyReviewAction
