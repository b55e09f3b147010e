package userreview.screen

import androidx.compose.runtime.Composable
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.gallery.GalleryImageScreen
import app.runtime.Composer
import app.ui.compose3.defaultDialogOptions
import errordialog.ErrorBottomDialogScreen
import app.error.NetworkException
import app.navigation5.AddOrEditUserReviewScreen
import app.navigation5.ProductScreen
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
    ErrorBottomDialogScreen(if (throwable is NetworkException) ErrorDialogType.Network else ErrorDialogType.Default)

/** The picture at [imageUrl] shown in the dialog sheet, with the gallery's image view ([GalleryImageScreen]). */
class ImageViewScreen(val imageUrl: String) : ContentSpec {
    private val gallery = GalleryImageScreen(ProductLink(imageUrl))

    override val key: String
        get() = a20.screenKey(this) + ":" + imageUrl

    override fun isVisible(): Boolean = true

    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to composable lambdas.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(dialogOptions)(composer, 0)

    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(content)(composer, 0)

    @Composable
    override fun Content() = content()

    private val dialogOptions: @Composable () -> DialogOptions = { defaultDialogOptions() }

    private val content: @Composable () -> Unit = { gallery.Content() }
}
