/*
 * One scored ingredient, linked back to its group by name and to its product by id.
 */
package app.hair.match

data class ProductRenraTorIngredientEntity(
    val ingredientId: Int,
    val parentGroupName: String,
    val parentProductId: String,
    val name: String,
    val index: Int,
    val score: RenraTorScore
)
