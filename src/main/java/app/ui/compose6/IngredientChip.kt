package app.ui.compose6

/**
 * An item of a paged ingredient list that carries an info part: [filterInfo] gives the item as a list that shows
 * the info presents it, [removeIngredientInfo] as one without it. The paged item types implement it.
 */
interface IngredientChip {
    fun filterInfo(): Any

    fun removeIngredientInfo(): Any
}
