/*
 * Joins one product match with its ingredient groups and their ingredients.
 */
package app.hair.match

data class ProductRenraTorWithGroupOfIngredientsEntity(
    val productMatch: ProductRenraTorEntity,
    val groups: List<ProductRenraTorGroupOfIngredientsEntity>
)
