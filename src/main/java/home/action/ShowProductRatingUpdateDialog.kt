package home.action

import product2.ProductRatingUpdateType

/**
 * UI event that shows the rating-update dialog of this type.
 */
data class ShowProductRatingUpdateDialog(val productRatingUpdateType: ProductRatingUpdateType) : UiEvent()
