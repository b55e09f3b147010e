/*
 * Persists the view model's product id into saved state under PRODUCT_ID. Also turns the current
 * selection into a navigation dispatch to product or review details.
 */
package app.product4

import reviewstate.NavigateTo
import routes.ProductDetailsRoute
import routes.ReviewDetailsRoute
import routes.RouteType
import selection.NothingSelected
import selection.ProductSelected
import selection.ReviewSelected

internal fun ProductReviewViewModel.storeProductId() {
    savedStateHandle["PRODUCT_ID"] = productId
}

internal fun ProductReviewViewModel.openSelectedDetails() {
    val productId = productId
    when (val selection = currentState.selection) {
        ProductSelected -> dispatch(NavigateTo(ProductDetailsRoute(productId)))
        is ReviewSelected -> dispatch(
            NavigateTo(ReviewDetailsRoute(RouteType.USER_REVIEW_DETAILS, productId, selection.reviewId))
        )
        // With nothing selected, no route is dispatched.
        NothingSelected -> Unit
    }
}
