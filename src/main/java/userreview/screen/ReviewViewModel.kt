/*
 * Turns UiEvent actions from the review screen into ReviewDetailsState updates and UiEffect
 * emissions through the EventSink base, starting from a default ReviewDetailsState. The review id
 * comes from the assisted factory and is passed to both ReviewInteractor calls. LoadData fetches
 * the product and the review at the same time in viewModelScope. RefreshClick runs a timed loading
 * job kept in loadJob, which CloseDialog and a later RefreshClick cancel. A failed fetch or a
 * missing product shows up as a ShowErrorDialog effect rather than in state.
 */
package userreview.screen

import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import product.ui.ProductImageUi
import review.ReviewId
import review.ReviewInteractor
import reviewui.BackClick
import reviewui.CloseClick
import reviewui.CloseDialog
import reviewui.DiscardChanges
import reviewui.EditClick
import reviewui.LoadData
import review.ui.OnOpenProduct
import review.ui.OnOpenProductImage
import reviewui.OpenEditReview
import reviewui.OpenProduct
import review.ui.OpenProductImage
import review.ui.ProductInfoUi
import reviewui.RefreshClick
import review.ui.ReviewDetailsState
import reviewui.ShowErrorDialog
import reviewui.UiEffect
import review.ui.UiEvent
import reviewui.toReviewInfoUi

@HiltViewModel(assistedFactory = ReviewViewModelFactory::class)
class ReviewViewModel @AssistedInject constructor(
    @Assisted private val reviewId: String,
    private val userReviewInteractor: ReviewInteractor,
) : EventSink<ReviewDetailsState, UiEvent, UiEffect>(
    ReviewDetailsState()
) {

    /**
     * Holds only the RefreshClick job. The LoadData coroutines are not stored here, so cancelling
     * this job never stops a load in progress.
     */
    private var loadJob: Job? = null

    override fun onAction(action: UiEvent) {
        when (action) {
            // BackClick and CloseClick both emit DiscardChanges, which the screen handles by
            // popping itself.
            BackClick -> {
                emitUiEffect(
                    uiEffect = DiscardChanges,
                )
            }

            CloseClick -> {
                emitUiEffect(
                    uiEffect = DiscardChanges,
                )
            }

            CloseDialog -> {
                // Read before the cancel below, because afterwards isActive would be false.
                // Loading is cleared only when a refresh job is still running, since that job's
                // own final update will then never run.
                val refreshing = loadJob?.isActive == true
                updateState {
                    copy(showEditToast = false, loading = if (refreshing) false else loading)
                }
                loadJob?.cancel()
                loadJob = null
            }

            LoadData -> {
                // Two child coroutines run at the same time under one parent: one resolves the
                // product, the other the review. Each updates state as it finishes, in either
                // order.
                viewModelScope.launch {
                    launch {
                        val productInfoUi = userReviewInteractor.getProduct(ReviewId(reviewId))?.let { product ->
                            ProductInfoUi(
                                product.id,
                                product.name,
                                product.brandName,
                                ProductImageUi(product.image.url, product.image.thumbnailUrl),
                            )
                        }

                        if (productInfoUi != null) {
                            updateState {
                                copy(productInfoUi = productInfoUi)
                            }
                        } else {
                            // A null product is reported as an error effect, and productInfoUi in
                            // state stays unchanged.
                            val throwable = Throwable("Can't find product info")
                            viewModelScope.launch {
                                emitUiEffect(
                                    uiEffect = ShowErrorDialog(throwable),
                                )
                            }
                        }
                    }

                    async {
                        userReviewInteractor.getReview(ReviewId(reviewId))
                            .onSuccess { review ->
                                updateState {
                                    // Loading is cleared only on success. On failure it keeps its
                                    // previous value and only the error dialog effect is emitted.
                                    copy(
                                        loading = false,
                                        reviewInfoUi = review.toReviewInfoUi(),
                                    )
                                }
                            }
                            .onFailure { throwable: Throwable ->
                                viewModelScope.launch {
                                    emitUiEffect(
                                        uiEffect = ShowErrorDialog(throwable),
                                    )
                                }
                            }
                    }
                }
            }

            // Only the review id goes into the effect; the screen adds the product id from its own
            // state before navigating.
            EditClick -> {
                viewModelScope.launch {
                    emitUiEffect(
                        uiEffect = OpenEditReview(
                            reviewId = reviewId,
                        ),
                    )
                }
            }

            is OnOpenProduct -> {
                // Sets loading, emits OpenProduct with the action's product id, then clears
                // loading, in that order within one coroutine.
                viewModelScope.launch {

                    // show loader
                    updateState {
                        copy(
                            loading = true,
                        )
                    }

                        emitUiEffect(
                            uiEffect = OpenProduct(
                                productId = action.productId
                            )
                        )


                    // hide loader
                    updateState {
                        copy(
                            loading = false,
                        )
                    }
                }
            }

            is OnOpenProductImage -> {
                // Prefers the full image URL and falls back to the thumbnail. With imageUrl null
                // and thumbnailUrl "t.jpg" it opens "t.jpg"; with both null no effect is emitted.
                val url = action.image.imageUrl ?: action.image.thumbnailUrl
                if (url != null) {
                    emitUiEffect(
                        uiEffect = OpenProductImage(
                            imageUrl = url
                        ),
                    )
                }
            }

            RefreshClick -> {
                updateState {
                    copy(
                        showEditToast = false,
                    )
                }

                // Cancels any earlier refresh first, so at most one refresh job runs and an old
                // job's final update cannot clear loading for the new one.
                loadJob?.cancel()
                loadJob = null

                loadJob = viewModelScope.launch {
                    updateState {
                        copy(
                            loading = true,
                        )
                    }

                    // If the job is cancelled during this 3000 ms delay, the update below is
                    // skipped, which is why CloseDialog resets loading itself.
                    delay(3000)


                    updateState {
                        copy(
                            loading = false,
                        )
                    }
                }
            }
        }
    }
}
