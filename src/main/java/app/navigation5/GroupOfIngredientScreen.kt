/*
 * Pairs a ProductId with a group name string in a SimpleScreen, and equality compares both.
 */
package app.navigation5

import product3.ProductId

data class GroupOfIngredientScreen(
    val productId: ProductId, val groupName: String
) : SimpleScreen()
