/*
 * Pairs a ProductItem with an untyped list of its ingredients.
 */
package product3

import java.util.ArrayList

data class ProductItemWithIngredients(
    val productItem: ProductItem,
    val ingredients: ArrayList<*>,
)
