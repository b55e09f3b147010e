/*
 * Pairs a ProductId with a ProductMatchType in a NavigationScreen, and equality compares both.
 */
package app.navigation5

import product3.ProductId
import product2.ProductMatchType

data class ProductMatchTypeExplanationDialogScreen(
    val productId: ProductId,
    val matchType: ProductMatchType
) : NavigationScreen()
