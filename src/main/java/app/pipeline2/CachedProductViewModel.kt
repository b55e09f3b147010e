package app.pipeline2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.actions.CaseLambda
import app.coroutines.DelayedCollector
import app.product.ProductRepository
import app.productmatch.ProductIdMatchKey
import app.productmatch.ProductMatchTypeExplanationState
import app.tasks2.FlowMapper
import app.tasks2.FlowRouter
import app.tasks2.SwitchFlowCollector
import app.text2.HtmlText
import ui.scanresult.Idle
import app.util3.AwaitAllHelper
import app.viewmodel.EventSink

class CachedProductViewModel(
    val productRepository: ProductRepository,
    val savedStateHandle: SavedStateHandle
) : EventSink<ProductMatchTypeExplanationState, Any?, Nothing>(
    ProductMatchTypeExplanationState(
        match = Idle.IDLE,
        productId = run {
            HtmlText.emptyHtml()
            ""
        }
    )
) {
    init {
        // Must match the key written in onAction; the flow below reads the value onAction stores.
        val key = "CACHED_PRODUCT_ID_WITH_MATCH_TYPE"
        val flow = savedStateHandle.c(null, key)
        
        val switched = SwitchFlowCollector(flow, 28)
        val routed = FlowRouter(switched, this, 2)
        val mapped = FlowMapper(routed, 6)
        
        val lambda = CaseLambda(this, null, 19)
        val collector = DelayedCollector(mapped, lambda, 0)
        
        // Collection is tied to viewModelScope and stops when the view model is cleared.
        AwaitAllHelper.launchIn(collector, viewModelScope)
    }

    override fun onAction(action: Any?) {
        // Any other action type throws ClassCastException.
        val productIdMatchKey = action as ProductIdMatchKey
        val id = productIdMatchKey.productId
        val type = productIdMatchKey.matchType
        
        val pwmt = ProductIdWithMatchType(
            productId = id,
            matchType = type,
            timestamp = System.currentTimeMillis()
        )
        val key = "CACHED_PRODUCT_ID_WITH_MATCH_TYPE"
        savedStateHandle.d(pwmt, key)
    }
}
