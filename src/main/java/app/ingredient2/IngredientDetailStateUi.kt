/*
 * Holds what an ingredient detail view shows: a name that is always present, plus a risk, tags, an
 * HTML description and a source list, each of which may be null.
 */
package app.ingredient2

import app.text2.HtmlText

data class IngredientDetailStateUi(
    val ingredientName: String,
    val risk: IngredientRisk?,
    val tags: List<IngredientDetailTag>?,
    val description: HtmlText?,
    val scientificSources: List<String>?,
)
