/*
 * Holds a group's expanded and collapsed rows, expansion flag and more-button text.
 */
package app.ingredient.risk

import app.rows.ProductRowList
import app.text2.TextSource

data class IngredientGroupUi(
    val expanded: ProductRowList,
    val collapsed: ProductRowList,
    val isGroupExpanded: Boolean,
    val moreButtonText: TextSource
)
