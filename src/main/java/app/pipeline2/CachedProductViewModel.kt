/*
 * Holds the explanation state for one product match, starting as Idle with an empty HTML
 * description. onAction turns each ProductIdMatchKey into a timestamped ProductIdWithMatchType and
 * gives it to the saved-state handle under a key string. init reads the handle with that same key
 * and runs the values through a chain that fetches the stored match and ends in CaseLambda.
 * AwaitAllHelper launches the chain with viewModelScope.
 */
package app.pipeline2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.c
import androidx.lifecycle.d
import androidx.lifecycle.viewModelScope
import app.actions.CaseLambda
import app.coroutines.DelayedCollector
import app.product.ProductRepository
import app.productmatch.ProductIdMatchKey
import app.productmatch.ProductMatchTypeExplanationState
import app.tasks2.FlowMapper
import kotlinx.coroutines.flow.mapLatest
import app.tasks2.SwitchFlowCollector
import app.text2.HtmlText
import app.match.Idle
import app.util3.AwaitAllHelper
import app.viewmodel.EventSink

class CachedProductViewModel(
    val productRepository: ProductRepository,
    val savedStateHandle: SavedStateHandle
) : EventSink<ProductMatchTypeExplanationState, Any?, Nothing>(
    ProductMatchTypeExplanationState(
        matchType = Idle.INSTANCE,
        matchTypeDescription = run {
            product3.ProductMatchExplanation(HtmlText.emptyHtml().html)
        }
    )
) {
    init {
        val key = "CACHED_PRODUCT_ID_WITH_MATCH_TYPE"
        val flow = savedStateHandle.c(null, key)
        
        val switched = SwitchFlowCollector(flow, 28)
        // The stored match of the cached product and kind, again for each newly cached one (FlowRouter's kind 2).
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        val routed = switched.mapLatest { productRepository.fetchProductMatch((it as ProductIdWithMatchType).productId, it.matchType) }
        val mapped = FlowMapper(routed, 6)
        
        val lambda = CaseLambda(this, null, 19)
        val collector = DelayedCollector(mapped, lambda, 0)
        
        AwaitAllHelper.launchIn(collector, viewModelScope)
    }

    override fun onAction(action: Any?) {
        // The cast throws for null and for any action that is not a ProductIdMatchKey.
        val productIdMatchKey = action as ProductIdMatchKey
        val id = productIdMatchKey.productId
        val type = productIdMatchKey.matchType
        
        // The data class equality includes timestamp, so two actions for the same product and type
        // still build unequal values. For example, id "a" with type "x" chosen twice a millisecond
        // apart gives two different objects.
        val pwmt = ProductIdWithMatchType(
            productId = id,
            matchType = type,
            timestamp = System.currentTimeMillis()
        )
        // This is the same string that init reads with, so the two must change together.
        val key = "CACHED_PRODUCT_ID_WITH_MATCH_TYPE"
        savedStateHandle.d(pwmt, key)
    }
}
