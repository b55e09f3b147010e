/*
 * ReviewEffect carrying a product id and match type, equal only when both match.
 */
package app.dalmezo

import product2.MatchType
import product3.ProductId

data class OpenProductMatchExplanationDialog(
    val productId: ProductId,
    val matchType: MatchType,
) : ReviewEffect
