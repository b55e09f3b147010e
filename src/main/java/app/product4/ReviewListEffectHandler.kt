package app.product4

import app.dialog.DialogHost
import cafe.adriel.voyager.navigator.Navigator
import userreview.NavigateBack

/**
 * The product review list's effects (ProductScreen collects the view model's with it): NavigateBack leaves the list.
 * [kind] 11 is the review list's (the first commit's app.community.EffectHandler handles another version's effects
 * under that kind).
 */
class ReviewListEffectHandler(
    private val navigator: Navigator,
    @Suppress("unused") private val dialogHost: DialogHost,
    @Suppress("unused") private val viewModel: ProductReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(effect: Any?) {
        when (kind) {
            11 -> when (effect) {
                NavigateBack -> navigator.pop()
            }
            else -> throw AssertionError(kind)
        }
    }
}
