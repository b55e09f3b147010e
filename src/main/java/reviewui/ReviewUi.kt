package reviewui

import app.review4.ProductUserReviewResponse
import app.review4.UserReviewState
import java.time.OffsetDateTime
import review.ui.UiEvent

// The review details screen's contract (userreview.screen.ReviewComposable / ReviewViewModel): the clicks and loads it
// sends, the one-off effects it answers, and the review as it shows it.

/** Back arrow: leave the screen. */
data object BackClick : UiEvent

/** Close button: leave the screen. */
data object CloseClick : UiEvent

/** Close of the edit message: hide it and stop a pending refresh. */
data object CloseDialog : UiEvent

/** Load (or reload) the review and its product. */
data object LoadData : UiEvent

/** Edit button: open the review in the edit screen. */
data object EditClick : UiEvent

/** Refresh button of the edit message. */
data object RefreshClick : UiEvent

/**
 * A one-off effect of the review details screen. Not sealed: review.ui.OpenProductImage is one too.
 */
interface UiEffect

/** Show the error sheet for [throwable]. */
data class ShowErrorDialog(val throwable: Throwable) : UiEffect

/** Open the product page of [productId]. */
data class OpenProduct(val productId: String) : UiEffect

/** Open the edit screen for the review [reviewId]. */
data class OpenEditReview(val reviewId: String) : UiEffect

/** Leave the screen without changes. */
data object DiscardChanges : UiEffect

/** The review as the details screen shows it; the defaults stand while it loads. */
data class ReviewInfoUi(
    val reviewId: String = "",
    val rating: Int = 0,
    val header: String? = null,
    val text: String? = null,
    val recommended: Boolean = false,
    val state: UserReviewState = UserReviewState.UNKNOWN,
    val updatedAt: OffsetDateTime? = null,
    /** The review may be edited (the server's `editable`): the edit button is enabled. */
    val isSubmitButtonEnabled: Boolean = false,
)

/** The review fetched by id (GET user-reviews/{id}) as the details screen shows it. */
fun ProductUserReviewResponse.toReviewInfoUi(): ReviewInfoUi = ReviewInfoUi(
    reviewId = reviewId,
    rating = rating,
    header = header,
    text = text,
    recommended = recommended,
    state = state,
    updatedAt = updatedAt,
    isSubmitButtonEnabled = editable,
)
