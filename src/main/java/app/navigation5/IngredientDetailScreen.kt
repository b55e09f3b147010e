/*
 * SimpleScreen destination identified by an ingredient id and a product id.
 */
package app.navigation5

import ingredient.IngredientId
import product3.ProductId

data class IngredientDetailScreen(
    val ingredientId: IngredientId,
    val productId: ProductId,
) : SimpleScreen()
