/*
 * Pairs a title text source with a plain description string for an ingredient group.
 */
package app.ingredient.risk

import app.text2.TextSource

internal data class ProductAboutGroupOfIngredientsUi(
    val title: TextSource,
    val description: String
)
