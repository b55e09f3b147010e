package home

import androidx.lifecycle.d
import androidx.lifecycle.c
import app.tasks2.FlowAdapter
import app.tasks2.FlowMapper
import app.tasks2.FlowRouter
import app.tasks3.MultiStepSuspendLambda
import androidx.lifecycle.q0_2
import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import app.productui.ProductRepository
import product.ingredient.ProductMatchTypeIngredientState
import product.ingredient.CacheProductMatchTypeIngredientData
import app.match.MatchState
import app.text2.HtmlText

class MatchTypeIngredientViewModel(
    private val productRepository: ProductRepository,
    private val savedStateHandle: q0_2
) : EventSink<ProductMatchTypeIngredientState, Any, Nothing>(
    run {
        /**
         * The starting state uses the shared MatchState and empty strings until the cached info is
         * emitted.
         */
        val matchState = MatchState.instance
        HtmlText.emptyHtml()
        ProductMatchTypeIngredientState(matchState, "", "")
    }
) {

    init {
        // Reads the same key that onAction writes. Both strings must stay identical.
        val handleFlow = savedStateHandle.c(null, "CACHED_MATCH_TYPE_INGREDIENT")
        val adaptedFlow = FlowAdapter(handleFlow, 28)
        val infoFlow = IngredientInfoFlow(adaptedFlow, 0)
        val stateFlowAdapter = FlowRouter(infoFlow, this, 7)
        val cachedProductFlow = FlowMapper(stateFlowAdapter, 11)

        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        fb0.h_2.V(
            id0.x0_2(cachedProductFlow, MultiStepSuspendLambda(this, null, 1), 0),
            viewModelScope
        )
    }

    override fun onAction(action: Any) {
        val cacheAction = action as CacheProductMatchTypeIngredientData
        val productId = cacheAction.productId
        val name = cacheAction.name
        val data = MatchTypeIngredientInfo(productId, name)
        // Writing to saved state lets the cached info outlive process recreation under the key
        // read in init.
        savedStateHandle.d(data, "CACHED_MATCH_TYPE_INGREDIENT")
    }
}
