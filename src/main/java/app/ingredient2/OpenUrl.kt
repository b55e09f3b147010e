/*
 * Wraps a url string as an IngredientItem, equal to any other OpenUrl with the same url.
 */
package app.ingredient2

data class OpenUrl(val url: String): IngredientItem
