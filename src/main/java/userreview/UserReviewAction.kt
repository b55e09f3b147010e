package userreview

import product2.ErrorDialogType2

/** What the product's user-review list sends to its view model. */
abstract class UserReviewAction

/** An action sent from one review of the list (its buttons, or a failed send). */
interface UserReviewEvent

data object BackClick : UserReviewAction()

data object DismissClick : UserReviewAction()

data object RefreshClick : UserReviewAction()

data object ReloadLoginState : UserReviewAction()

data object RetryClick : UserReviewAction()

/** Shows every review in its original language. */
data object SeeAllOriginalClick : UserReviewAction()

/** Shows every review translated. */
data object TranslateAllClick : UserReviewAction()

/** Effect: leave the review list. */
data object NavigateBack

/** Effect: navigate to [argument] (the destination the list was asked to open). */
data class NavigateEvent(val argument: Any?)

/** Effect: loading the reviews failed; shows the error sheet of [errorType]. */
data class ReviewLoadError(val errorType: ErrorDialogType2)
