package app.myreview

import app.dialog.DialogHost
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.GalleryScreen
import app.navigation5.MyReviewScreen
import app.review.ReviewId
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import dialogs.DialogScreen
import product2.ProductLink

/**
 * What the my-reviews list's effects do: a tapped review opens its details (MyReviewScreen), a tapped
 * product image the image viewer, a failed request or deletion the error sheet.
 */
fun handleMyReviewEffect(effect: Any?, navigator: Navigator, dialogHost: DialogHost, @Suppress("UNUSED_PARAMETER") viewModel: Any?) {
    when (effect) {
        is OpenDetails -> navigator.push(ScreenRegistry.get(MyReviewScreen(ReviewId(effect.review.reviewId))))
        is OpenGallery -> navigator.push(ScreenRegistry.get(GalleryScreen(ProductLink(effect.imageUrl))))
        is ShowError -> showError(dialogHost, ErrorBottomSheetDialogScreen(effect.errorDialogType))
        is ShowDeletingError -> showError(dialogHost, ErrorBottomSheetDialogScreen(effect.errorDialogType))
    }
}

private fun showError(dialogHost: DialogHost, provider: ErrorBottomSheetDialogScreen) {
    (ScreenRegistry.get(provider) as? DialogScreen)?.let { dialogHost.show(it) }
}
