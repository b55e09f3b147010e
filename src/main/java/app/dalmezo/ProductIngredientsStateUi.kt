/*
 * Holds separate collapsed and expanded ingredient row lists; isIngredientsExpanded records which
 * applies, while moreButtonText and showVelroVioButton are set independently.
 */
package app.dalmezo

import app.rows.ProductRowList
import app.text2.FromString
import app.text2.TextSource
import emptyrows.EmptyProductRows

/**
 * Defaults give empty row lists, FromString("") as button text, and both flags false.
 */
data class ProductIngredientsStateUi(
    val collapsedIngredients: ProductRowList = EmptyProductRows.EMPTY,
    val expandedIngredients: ProductRowList = EmptyProductRows.EMPTY,
    val isIngredientsExpanded: Boolean = false,
    val moreButtonText: TextSource = FromString(""),
    val showVelroVioButton: Boolean = false
)
