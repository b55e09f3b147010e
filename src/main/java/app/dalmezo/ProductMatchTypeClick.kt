/*
 * ReviewEvent carrying the product's current match type as a LoadState value.
 */
package app.dalmezo

import ingredient.match.LoadState

data class ProductMatchTypeClick(
    val productCurrentMatchType: LoadState,
) : ReviewEvent
