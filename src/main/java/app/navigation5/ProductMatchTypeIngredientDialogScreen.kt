/*
 * Pairs a ProductId with a ProductSkinMatchTypeTagName, imported as IngredientName, in a
 * NavigationScreen.
 */
package app.navigation5

import product3.ProductSkinMatchTypeTagName as IngredientName
import product3.ProductId

data class ProductMatchTypeIngredientDialogScreen(
    val productId: ProductId, val name: IngredientName
) : NavigationScreen()
