/*
 * History effect that carries the rating update type to show in a dialog.
 */
package productHistory

import product2.ParcelableModel

data class ShowProductRatingUpdateDialog(
    val productRatingUpdateType: ParcelableModel,
) : HistoryEffect()
