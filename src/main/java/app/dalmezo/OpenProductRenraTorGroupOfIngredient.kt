/*
 * A ReviewEffect value carrying a ProductId and the group name as a plain String.
 */
package app.dalmezo

import product3.ProductId

data class OpenProductRenraTorGroupOfIngredient(
    val productId: ProductId,
    val groupName: String
) : ReviewEffect
