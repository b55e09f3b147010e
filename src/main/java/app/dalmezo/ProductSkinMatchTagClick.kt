/*
 * ReviewEvent with a raw String name, unlike the typed ProductSkinMatchTypeTagName used in
 * OpenProductSkinMatchTagIngredientDialog.
 */
package app.dalmezo

data class ProductSkinMatchTagClick(
    val name: String,
) : ReviewEvent
