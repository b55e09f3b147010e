package home.action

import product2.ProductRatingUpdateType

/**
 * UI event that shows the rating-update dialog of this type.
 */
data class ShowProductRatingUpdateDialog(val productRatingUpdateType: ProductRatingUpdateType) : UiEvent()

/** ScreenEventHandler names this event ShowProductRatingUpdateDialogAction and reads its type as type. */
typealias ShowProductRatingUpdateDialogAction = ShowProductRatingUpdateDialog

val ShowProductRatingUpdateDialog.type: ProductRatingUpdateType
    get() = productRatingUpdateType
