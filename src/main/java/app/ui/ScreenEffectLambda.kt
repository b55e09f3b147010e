package app.ui

import androidx.compose.runtime.DisposableEffectScope
import app.pipeline2.CachedProductViewModel
import app.pipeline2.ProductScreen
import app.productmatch.ProductIdMatchKey

/**
 * The DisposableEffect bodies of compiled screens (merged under one name, told apart by kind), called with the
 * effect's scope. Kind 13: pipeline2's ProductScreen hands its product and match kind to its view model
 * (CachedProductViewModel.onAction takes a ProductIdMatchKey: the product id and the match kind's name); nothing is
 * undone on dispose.
 */
class ScreenEffectLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        when (kind) {
            13 -> {
                val screen = second as ProductScreen
                (first as CachedProductViewModel).onAction(ProductIdMatchKey(screen.productId, screen.matchType.name))
            }
            else -> throw IllegalArgumentException("ScreenEffectLambda kind $kind is not built")
        }
        return scope.onDispose { }
    }
}
