/*
 * ReviewEvent carrying a group name as a plain String, compared by value.
 */
package app.dalmezo

data class ProductRenraTorGroupIngredientClick(
    val groupName: String,
) : ReviewEvent
