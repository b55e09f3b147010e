package app.dialog.callbacks

import app.ingredient.state.ProductViewModel

/** The rating-update dialog's result (kind 13, opened from the History tab): handed to the tab's view model. */
class RatingDialogResultAction(private val viewModel: ProductViewModel, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (kind) {
            13 -> viewModel.pushAction(result)
            else -> throw AssertionError(kind)
        }
    }
}
