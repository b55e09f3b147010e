/*
 * Holds the details of adding a product to favourites, with an optional score.
 */
package app.analytics

data class AddProductToFavourites(
    val source: LabeledValue,
    val productId: String,
    val brand: String,
    val category: String,
    val score: ScoreResult?,
)
