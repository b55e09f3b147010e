/*
 * Ingredient record; id, name and index are required, every other field is nullable.
 */
package app.ingredients.model

data class IngredientEntity(
    val ingredientId: Int,
    val name: String,
    val index: Int,
    val score: Int?,
    val description: String?,
    val inciName: String?,
    val scientificSources: List<ScientificSourcesEntity>?,
    val tags: List<String>?,
)
