/*
 * Display data for one ingredient row; titleResId is nullable beside the plain title String.
 */
package app.dalmezo

import ingredients.IngredientId

data class ProductIngredientUi(
    val ingredientId: IngredientId,
    val title: String,
    val titleResId: Int?,
    val canBeOpened: Boolean,
    val risk: IngredientRisk
)
