/*
 * An immutable value that holds a title, an about section and an ingredient group for one group on
 * the display.
 */
package app.ingredient

import app.ingredient.risk.IngredientGroupUi
import app.ingredient.risk.ProductAboutGroupOfIngredientsUi

internal data class ProductRenraTorIngredientsGroupState(
    val title : String,
    val about : ProductAboutGroupOfIngredientsUi,
    val ingredientGroup : IngredientGroupUi,
)
