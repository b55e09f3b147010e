/*
 * ReviewEffect wrapping a single product id, with data class copy and equality.
 */
package app.dalmezo

import product3.ProductId

data class OpenSeeAllIngredients(
    val productId: ProductId,
) : ReviewEffect
