/*
 * A ReviewEffect value carrying product id, product and brand names, image string and isShampoo
 * flag.
 */
package app.dalmezo

import product3.ProductId

data class OpenAddUserReviewScreen(
    val productId: ProductId,
    val productName: String,
    val brandName: String,
    val productImage: String,
    val isShampoo: Boolean
) : ReviewEffect
