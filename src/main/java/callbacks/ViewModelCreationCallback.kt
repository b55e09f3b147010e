package callbacks

import androidx.lifecycle.ViewModel

/**
 * The creation callback a screen hands Hilt's view-model factory (withCreationCallback), told apart by [kind]: it
 * gets the view model's assisted factory and builds the view model with the screen's arguments. Kind 27: the product
 * review list (app.product4.ProductScreen) for its product.
 */
class ViewModelCreationCallback(private val screen: Any?, private val kind: Int) : (Any?) -> ViewModel {
    override fun invoke(factory: Any?): ViewModel = when (kind) {
        27 -> (factory as app.product4.ProductReviewViewModelFactory).create((screen as app.product4.ProductScreen).productId)
        else -> throw AssertionError(kind)
    }
}
