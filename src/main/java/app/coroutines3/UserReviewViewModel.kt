/*
 * Drives a screen for adding or editing a user's review of a product, holding everything it shows
 * in one ReviewState that each step replaces through updateState copies. On creation it loads the
 * product and, when editing, the review for one of three screen types, and it keeps the shampoo
 * flag in sync with the local user. UI actions go through handleAction, which edits state fields
 * or launches submitReview. submitReview sends the state's current values to the translation
 * manager and turns the outcome into a pop event or, through showError, an error event.
 */
package app.coroutines3

import androidx.lifecycle.viewModelScope
import domain.ProductItem
import app.coroutines3.ReviewedProduct as ProductWithMetrics
import app.review.ProfileRecord
import app.review.ReviewId
import app.review.TranslationResult
import app.coroutines3.OwnReview as UserReview
import app.review.translation.ReviewTranslationManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.toTranslationOptions
import app.viewmodel.EventSink
import navresult.SaveStatus
import app.error.ApiException
import app.error.NetworkException
import app.error.ProductReviewDuplicateException
import product3.ProductId
import product.ui.ProductImageUi
import repository.AnalyticsRepository
import repository.UserRepository
import reviewui.ReviewAction
import reviewui.ReviewEvent
import app.review3.ReviewState
import product2.BaseModel as AddOrEditUserReviewType
import product2.ErrorDialogType
import app.text2.FromString

/**
 * The constructor's screen type is fixed for the ViewModel's life, and submitReview reads its
 * product and review ids from it.
 */
class UserReviewViewModel(
    private val addOrEditUserReviewType: AddOrEditUserReviewType,
    private val userReviewInteractor: ReviewTranslationManager,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository,
) : EventSink<ReviewState, ReviewAction, ReviewEvent>(ReviewState()) {

    private var isBusy = false

    init {
        // Loading and analytics run in separate coroutines, so a slow product lookup does not hold
        // back the screen-opened log.
        viewModelScope.launch {
            when (val type = addOrEditUserReviewType) {
                is product2.AddToExist -> submitTitle(type)
                is product2.Edit -> submitComposite(type)
                is product2.AddToNotExist -> checkNameAvailability(type.productId)
            }
        }
        viewModelScope.launch {
            analyticsRepository.logReviewScreenOpened()
        }
        // Keeps the shampoo flag in sync with the locally stored user
        userRepository.observeLocal()
            .distinctUntilChanged()
            .map { user -> user?.isShampoo }
            .filterNotNull()
            .onEach { isShampoo ->
                updateState { state ->
                    state.copy(isShampoo = isShampoo)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Used for AddToExist. The product is read on the repository's IO dispatcher and applied on
     * return. A null product leaves the state unchanged.
     */
    suspend fun submitTitle(type: product2.AddToExist) {
        withContext(userReviewInteractor.userReviewRepository.ioDispatcher) {
            userReviewInteractor.userReviewRepository.getProduct(ProductId(type.productId))
        }?.let { item->
            updateState { prev -> prev.updateProductInfo(item) }
        }
    }

    /**
     * Used for Edit. The local product and review are read in one call, and the remote fetch runs
     * only when either is missing.
     */
    suspend fun submitComposite(type: product2.Edit) {
        val reviewId = ReviewId(type.reviewId)
        val productId = ProductId(type.productId)
        val item = withContext(userReviewInteractor.ioDispatcher) {
            userReviewInteractor.obtainProductAndReview(productId, reviewId)
        }
        val productItem = item.product
        val reviewItem = item.review
        if (productItem == null || reviewItem == null) {
            // With the product found locally but no review, the product info is shown now and no
            // loading flags are set. With no product, both loading flags are set until the fetch
            // settles.
            if (productItem != null) {
                updateState { prev -> prev.updateProductInfo(productItem) }
            } else {
                updateState { it.setLoadingReviewState(true) }
            }
            // On success the fetched value goes through an updatePartially overload, and every
            // overload clears isReviewLoading. On failure both loading flags are cleared before
            // the error event.
            userReviewInteractor.fetchRemote(reviewId)
                .onSuccess {
                    updateState { prevState ->
                        prevState.updatePartially(it)
                    }
                }
                .onFailure { e ->
                    updateState { it.setLoadingReviewState(false) }
                    showError(e)
                }
        } else {
            // Product info is applied first, then the review fields, and both loading flags are
            // cleared.
            updateState { prev ->
                prev.updateProductInfo(productItem).updatePartially(reviewItem)
            }
        }
    }

    /**
     * Used for AddToNotExist. It changes no state and only sends an image event when the product
     * has an image URL. A missing product or URL sends nothing.
     */
    private suspend fun checkNameAvailability(productId: String) {
        val item = withContext(userReviewInteractor.userReviewRepository.ioDispatcher) {
            userReviewInteractor.userReviewRepository.getProduct(ProductId(productId))
        }
        val productImage = item?.image?.imageUrl
        if (productImage != null) {
            sendEvent(ReviewEvent.SetupProductImage(productImage))
        }
    }

    /**
     * Reads state.value once, so edits made while the call is in flight do not reach this
     * submission. reviewId is set only for Edit and is null for both add types.
     */
    suspend fun submitReview() {
        val eventType = addOrEditUserReviewType
        val currentState = state.value
        val productId: ProductId
        val reviewId: ReviewId?
        when (eventType) {
            is product2.AddToExist -> {
                productId = ProductId(eventType.productId)
                reviewId = null
            }
            is product2.Edit -> {
                productId = ProductId(eventType.productId)
                reviewId = ReviewId(eventType.reviewId)
            }
            is product2.AddToNotExist -> {
                productId = ProductId(eventType.productId)
                reviewId = null
            }
            // BaseModel is not sealed: the three screen types above are all there are.
            else -> error("Unknown review screen type $eventType")
        }

        // The message is trimmed before sending, so "  nice  " goes out as "nice". The stored
        // state keeps the untrimmed text.
        val productReview = ProfileRecord(
            productId = productId.value,
            reviewId = reviewId?.value,
            rating = currentState.rating,
            isRecommended = currentState.isRecommended,
            message = currentState.reviewMessage.trim(),
            shareMyProfile = currentState.shareMyProfile,
            isItForShampoo = currentState.isShampoo,
        )
        val source = toTranslationOptions(eventType.getSource())
        // isReviewLoading is set before the suspending call, and each result branch below clears
        // it.
        updateState { prev -> prev.copy(isReviewLoading = true) }
        val result = userReviewInteractor.handleTranslationResult(productReview, source)

        when (result) {
            TranslationResult.Success -> {
                updateState { prev ->
                    prev.copy(
                        isReviewLoading = false,
                    )
                }
                sendEvent(ReviewEvent.PopWithResult(SaveStatus.SUCCESS))
            }
            is TranslationResult.Error -> {
                updateState { prev ->
                    prev.copy(
                        isReviewLoading = false
                    )
                }
                showError(result.error)
            }
        }
    }

    /**
     * The send, exit and hint actions each start a separate submitReview coroutine, so repeated
     * clicks can start overlapping submissions.
     */
    override fun handleAction(action: ReviewAction) {
        when (action) {
            ReviewAction.HandleSendButtonClick -> {
                viewModelScope.launch {
                    submitReview()
                }
            }
            ReviewAction.HandleGalleryClick -> {
                viewModelScope.launch {
                    analyticsRepository.logGalleryClick()
                }
            }
            ReviewAction.HandleExitButtonClick -> {
                viewModelScope.launch {
                    submitReview()
                }
                // The EXIT pop is sent straight away without waiting for the submit launched
                // above. That submit still sends its own SUCCESS pop or error event later.
                sendEvent(ReviewEvent.PopWithResult(SaveStatus.EXIT))
            }
            ReviewAction.HandleHintClick -> {
                viewModelScope.launch {
                    submitReview()
                }
            }
            is ReviewAction.SetupRating -> {
                updateState { prev -> prev.copy(rating = action.rating) }
            }
            is ReviewAction.SetupRecommendation -> {
                updateState { prev -> prev.copy(isRecommended = action.isRecommended) }
            }
            is ReviewAction.UpdateReviewMessage -> {
                // The message is captured before the launch, and the remaining count is worked out
                // from it. For example, 150 characters leave 250, and anything over 400 characters
                // gives a negative count.
                val message = action.message
                viewModelScope.launch {
                    updateState { prev ->
                        prev.copy(
                            reviewMessage = message,
                            leftReviewMessageCharCount = 400 - message.length
                        )
                    }
                }
            }
            is ReviewAction.UpdateShareMyProfile -> {
                updateState { prev -> prev.copy(shareMyProfile = action.shareMyProfile) }
            }
        }
    }

    /**
     * A null product or null brand gives an empty toolbar title, an empty send button text and an
     * empty brand name. The image is still wrapped even when its URL is null.
     */
    private fun ReviewState.updateProductInfo(productInfo: ProductItem?): ReviewState {
        val imageUrl = productInfo?.image?.imageUrl
        val brandName = productInfo?.brand
        return copy(
            toolbarTitleText = brandName?.let { FromString(it) } ?: FromString(""),
            sendButtonText = brandName?.let { FromString(it) } ?: FromString(""),
            product = product.copy(
                brandName = brandName.orEmpty(),
                image = ProductImageUi(imageUrl),
            )
        )
    }

    /**
     * Clears both loading flags. A missing review resets rating to 0, recommendation and shampoo
     * to false, and the message to empty with 400 characters left. The toolbar and button texts
     * are left unchanged.
     */
    private fun ReviewState.updatePartially(result: ProductWithMetrics): ReviewState {
        val productInfo = result.productItem
        val review = result.userReview
        val imageUrl = productInfo?.image?.imageUrl
        val rating = review?.rating
        val reviewText = review?.reviewText
        val favorites = review?.isFavorite
        val isShampoo = review?.isShampoo
        val brandName = productInfo?.brand
        return copy(
            isReviewLoading = false,
            isProductLoading = false,
            product = product.copy(
                image = ProductImageUi(imageUrl),
                brandName = brandName.orEmpty(),
            ),
            rating = rating ?: 0f,
            reviewMessage = reviewText.orEmpty(),
            leftReviewMessageCharCount = 400 - (reviewText?.length ?: 0),
            isRecommended = favorites ?: false,
            isShampoo = isShampoo ?: false,
        )
    }

    /**
     * Unlike the overload above, it leaves isProductLoading and the product fields untouched. A
     * null review resets the review fields to 0, false and empty in the same way.
     */
    private fun ReviewState.updatePartially(userReview: UserReview?): ReviewState {
        return copy(
            isReviewLoading = false,
            rating = userReview?.rating ?: 0f,
            reviewMessage = userReview?.reviewText.orEmpty(),
            leftReviewMessageCharCount = 400 - (userReview?.reviewText?.length ?: 0),
            isRecommended = userReview?.isFavorite ?: false,
            isShampoo = userReview?.isShampoo ?: false
        )
    }

    /**
     * Sets both flags together, so callers cannot show the product as loaded while the review is
     * still loading.
     */
    private fun ReviewState.setLoadingReviewState(loading: Boolean): ReviewState {
        return copy(
            isReviewLoading = loading,
            isProductLoading = loading,
        )
    }

    /**
     * An ApiException that is also a ProductReviewDuplicateException becomes ReviewDuplicateError.
     * Any other ApiException, and any other unknown error, becomes the Common dialog. A
     * NetworkException becomes NoConnection.
     */
    private fun showError(e: Throwable) {
        val event = when (e) {
            is ApiException -> {
                when (e) {
                    is ProductReviewDuplicateException -> {
                        ReviewEvent.ReviewDuplicateError
                    }
                    else -> {
                        ReviewEvent.ShowError(ErrorDialogType.Common)
                    }
                }
            }
            is NetworkException -> ReviewEvent.ShowError(ErrorDialogType.NoConnection)
            else -> ReviewEvent.ShowError(ErrorDialogType.Common)
        }
        sendEvent(event)
    }
}
