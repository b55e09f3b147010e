/*
 * A ReviewEvent value reporting a click on one ProductIngredientUi row.
 */
package app.dalmezo

data class OnIngredientClick(
    val productIngredient: ProductIngredientUi
) : ReviewEvent
