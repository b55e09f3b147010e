/*
 * UI state pairing a match rate with a plain title and an HTML description.
 */
package product.ingredient

import app.match.MatchState
import app.text2.HtmlText

data class ProductMatchTypeIngredientState(
    val matchRateUi: MatchState,
    val title: String,
    val description: HtmlText
)
