package review.ui

import reviewui.ReviewInfoUi
import reviewui.UiEffect

/**
 * The review details screen's state (userreview.screen.ReviewViewModel): the loader, the edit message, the reviewed
 * product once it is loaded and the review.
 */
data class ReviewDetailsState(
    val showEditToast: Boolean = false,
    val loading: Boolean = true,
    val productInfoUi: ProductInfoUi? = null,
    val reviewInfoUi: ReviewInfoUi = ReviewInfoUi(),
)

/** Effect: show the product image [imageUrl] full screen. */
data class OpenProductImage(val imageUrl: String) : UiEffect
