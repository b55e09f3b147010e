/*
 * Plain value pairing a product id with an ingredient name; equality compares both.
 */
package product.ingredient

data class CacheProductMatchTypeIngredientData(
    val productId: String,
    val name: String
)
