/*
 * Carries one ingredient's id, name, risk status and last-item flag.
 */
package app.ingredient.risk

data class IngredientUi(
    val id: Int,
    val name: String,
    val score: IngredientRiskStatus,
    val isLast: Boolean
)
