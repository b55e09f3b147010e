/*
 * Pairs one ingredient group with the list of ingredients that belong to it.
 */
package app.hair.match

data class ProductRenraTorGroupOfIngredientsEntity(
    val group: ProductRenraTorGroupEntity,
    val ingredients: List<ProductRenraTorIngredientEntity>
)
