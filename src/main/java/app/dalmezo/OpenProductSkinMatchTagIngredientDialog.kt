/*
 * ReviewEffect pairing a product id with a typed skin match tag name.
 */
package app.dalmezo

import product3.ProductId
import product3.ProductSkinMatchTypeTagName

data class OpenProductSkinMatchTagIngredientDialog(
    val productId: ProductId,
    val name: ProductSkinMatchTypeTagName,
) : ReviewEffect
