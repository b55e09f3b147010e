/*
 * Shows one review's screen. Content builds a ReviewViewModel for the given review id and renders
 * its state in a top bar and an edit message. It turns each UiEffect from that view model into a
 * dialog, a pushed screen or a pop. Data is loaded by pushing LoadData on start. It is loaded
 * again after handleScreen records a SUBMITTED result in the reviewSubmitted flag, which a
 * LaunchedEffect in Content uses as its key.
 */
package userreview.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.LocalDialogHost
import app.navigation5.Screen
import app.navigation5.ScreenHandler
import effects.CollectEffects
import effects.OnStartEffect
import navigation.LocalNavigationController
import navigation.currentOrThrow
import reviewcontent.ProductTopBar
import reviewcontent.ReviewEditMessage
import reviewresult.ReviewScreenResult
import reviewui.DiscardChanges
import reviewui.LoadData
import reviewui.OpenEditReview
import reviewui.OpenProduct
import review.ui.OpenProductImage
import review.ui.ReviewDetailsState
import reviewui.ShowErrorDialog
import reviewui.UiEffect

class ReviewComposable(
    private val reviewId: String,
) : ScreenHandler {

    /**
     * Set to true by handleScreen on a SUBMITTED result. As a plain field rather than Compose
     * state, a change reaches the LaunchedEffect key in Content only when Content next recomposes.
     */
    private var reviewSubmitted: Boolean = false

    /**
     * Adds the review id so that screens for different reviews get distinct keys; for reviewId
     * "42" the key ends in ":42".
     */
    override val key: String
        get() = a20.screenKey(this) + ":" + reviewId

    override fun handleScreen(result: Screen) {
        // The cast throws ClassCastException for any result that is not a ReviewScreenResult.
        // ABORTED returns before the assignment, so the flag keeps its previous value.
        reviewSubmitted = when (result as ReviewScreenResult) {
            ReviewScreenResult.SUBMITTED -> true
            ReviewScreenResult.ABORTED -> return
        }
    }

    @Composable
    override fun Content() {
        // the assisted factory receives the review id of this screen
        val viewModel = hiltViewModel<ReviewViewModel, ReviewViewModelFactory>(
            creationCallback = { factory -> factory.create(reviewId) },
        )
        // collectAsState makes Content recompose on each new state from the view model, which the
        // top bar and the edit message then read.
        val uiState by viewModel.state.collectAsState()
        val navigationController = LocalNavigationController.currentOrThrow
        val dialogHost = LocalDialogHost.current

        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
            contentAlignment = Alignment.TopStart,
        ) {
            val state = uiState
            ProductTopBar(
                state = state,
                onAction = viewModel::pushAction,
            )

            // Casts the state to ReviewDetailsState. The top padding percent is 100 when the
            // submit button is enabled and 10 otherwise.
            ReviewEditMessage(
                editReviewMessageVisible = (uiState as ReviewDetailsState).showEditToast,
                imagePaddingTopPercent = if ((uiState as ReviewDetailsState).reviewInfoUi.isSubmitButtonEnabled) 100f else 10f,
                onAction = viewModel::pushAction,
            )
        }

        // Errors and images open dialogs through the dialog host, product and edit effects push
        // new screens, and DiscardChanges pops the current one.
        CollectEffects(
            flow = viewModel.effects,
        ) { uiEffect: UiEffect ->
            when (uiEffect) {
                is ShowErrorDialog -> {
                    dialogHost.open(
                        ErrorDialogScreen(
                            throwable = uiEffect.throwable,
                        )
                    )
                }

                is OpenProduct -> {
                    navigationController.push(
                        ProductDetailsScreen(
                            productId = uiEffect.productId,
                        )
                    )
                }

                is OpenEditReview -> {
                    // Needs the product id from the current state. If productInfoUi is still null,
                    // return@CollectEffects skips this effect and no edit screen is pushed.
                    navigationController.push(
                        EditReviewScreen(
                            reviewId = uiEffect.reviewId,
                            productId = uiState.productInfoUi?.id ?: return@CollectEffects,
                        )
                    )
                }

                DiscardChanges -> {
                    navigationController.pop()
                }

                is OpenProductImage -> {
                    dialogHost.open(
                        ImageViewScreen(
                            imageUrl = uiEffect.imageUrl
                        )
                    )
                }
            }
        }

        // Pushes LoadData through OnStartEffect with a Unit key, so the key never changes between
        // recompositions.
        OnStartEffect(
            key = Unit,
        ) {
            viewModel.pushAction(LoadData)
        }

        // Reruns whenever reviewSubmitted changes, and loads the data again only when it is true.
        LaunchedEffect(reviewSubmitted) {
            if (reviewSubmitted) {
                viewModel.pushAction(LoadData)
            }
        }
    }
}
