/*
 * A ReviewEffect value pairing an IngredientId with a ProductId, both required.
 */
package app.dalmezo

import ingredients.IngredientId
import product3.ProductId

data class OpenIngredientDetails(
    val ingredientId: IngredientId,
    val productId: ProductId
) : ReviewEffect
