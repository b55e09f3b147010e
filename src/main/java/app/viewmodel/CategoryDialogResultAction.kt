package app.viewmodel

import app.ingredient.state.SubmitProductCategoryAction
import app.coroutines4.SubmitProductCategoryViewModel

/** The submit flow's category dialog result (kind 1): the chosen category's action, handed to the view model. */
class CategoryDialogResultAction(private val viewModel: SubmitProductCategoryViewModel, private val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (kind) {
            1 -> viewModel.pushAction(result as SubmitProductCategoryAction)
            else -> throw AssertionError(kind)
        }
    }
}
