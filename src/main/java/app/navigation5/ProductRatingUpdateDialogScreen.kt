/*
 * Wraps a ParcelableModel value in a NavigationScreen, with data-class equality and copy.
 */
package app.navigation5

import product2.ParcelableModel

data class ProductRatingUpdateDialogScreen(
    val productRatingUpdateType: ParcelableModel
) : NavigationScreen()
