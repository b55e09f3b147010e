/*
 * Wraps an ErrorDialogType2 as an IngredientItem; two instances are equal when their dialog types
 * are equal.
 */
package app.ingredient2

import product2.ErrorDialogType2

data class ShowErrorDialog(val dialogType: ErrorDialogType2): IngredientItem
