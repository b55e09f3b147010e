package userreview.screen

import app.dialog.ContentSpec
import app.error.NetworkException
import app.navigation5.AddOrEditUserReviewScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.GalleryScreen
import app.navigation5.ProductScreen
import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import dagger.assisted.AssistedFactory
import product2.Edit
import product2.ErrorDialogType
import product2.ProductLink
import product2.Source
import product3.ProductId

// The screens the review details screen (ReviewComposable) opens, resolved through the app's screen registry, and
// the assisted factory of its view model.

/** Builds the [ReviewViewModel] of one review. */
@AssistedFactory
interface ReviewViewModelFactory {
    fun create(reviewId: String): ReviewViewModel
}

/** The product page of [productId]. */
fun ProductDetailsScreen(productId: String): Screen = ScreenRegistry.get(ProductScreen(ProductId(productId)))

/** The edit screen for the review [reviewId] of the product [productId], opened from the review details. */
fun EditReviewScreen(reviewId: String, productId: String): Screen =
    ScreenRegistry.get(AddOrEditUserReviewScreen(Edit(Source.USER_REVIEW_DETAILS, productId, reviewId)))

/** The error sheet for [throwable]: the network one for a [NetworkException], the default one otherwise. */
fun ErrorDialogScreen(throwable: Throwable): ContentSpec =
    dialogOf(ErrorBottomSheetDialogScreen(if (throwable is NetworkException) ErrorDialogType.Network else ErrorDialogType.Default))

/** The full-screen view of the picture at [imageUrl]. */
fun ImageViewScreen(imageUrl: String): ContentSpec = dialogOf(GalleryScreen(ProductLink(imageUrl)))

private fun dialogOf(provider: ScreenProvider): ContentSpec {
    val screen = ScreenRegistry.get(provider)
    require(screen is ContentSpec) { "Current provider=[$provider] does not support dialogs" }
    return screen
}
