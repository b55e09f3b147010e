/*
 * Holds a loading flag alongside ingredients typed as star-projected b_2.
 */
package ingredients.state

import app.rows.b_2

data class AllIngredientsStateUi(
    val isLoading: Boolean,
    val ingredients: b_2<*>
)
