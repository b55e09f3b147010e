/*
 * Keeps a product id and tag name in saved state and follows the repository's skin match tag for
 * them. onAction stores each CacheProductMatchTypeIngredientData as a MatchTypeIngredientInfo
 * under CACHED_MATCH_TYPE_INGREDIENT. The init pipeline reads that key as a flow and turns it into
 * id and name pairs. flatMapLatest then switches to productRepository.observeSkinMatchTag for the
 * newest pair, dropping the previous lookup. The mapped result is launched in viewModelScope with
 * a MultiStepSuspendLambda bound to this view model.
 */
package home

import androidx.lifecycle.d
import androidx.lifecycle.c
import app.tasks2.FlowAdapter
import app.tasks2.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import product3.ProductId
import product3.ProductSkinMatchTypeTagName
import app.tasks3.MultiStepSuspendLambda
import androidx.lifecycle.q0_2
import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import app.productui.ProductRepository
import product.ingredient.ProductMatchTypeIngredientState
import product.ingredient.CacheProductMatchTypeIngredientData
import app.match.MatchState
import app.text2.HtmlText

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class MatchTypeIngredientViewModel(
    private val productRepository: ProductRepository,
    private val savedStateHandle: q0_2
) : EventSink<ProductMatchTypeIngredientState, Any, Nothing>(
    run {
        /**
         * The starting state is Idle, with an empty name and empty HTML text.
         */
        val matchState: MatchState = app.match.Idle.INSTANCE
        HtmlText.emptyHtml()
        ProductMatchTypeIngredientState(matchState, "", HtmlText.emptyHtml())
    }
) {

    init {
        val handleFlow = savedStateHandle.c(null, "CACHED_MATCH_TYPE_INGREDIENT")
        val adaptedFlow = FlowAdapter(handleFlow, 28)
        val infoFlow = IngredientInfoFlow(adaptedFlow, 0)
        // The stored tag of the cached product id and name, again each time the tag changes (FlowRouter's kind 7).
        @Suppress("UNCHECKED_CAST")
        val stateFlowAdapter = (infoFlow as Flow<Pair<ProductId, ProductSkinMatchTypeTagName>>)
            .flatMapLatest { (productId, name) -> productRepository.observeSkinMatchTag(productId.value, name.value) }
        val cachedProductFlow = FlowMapper(stateFlowAdapter, 11)

        fb0.h_2.V(
            id0.x0_2(cachedProductFlow, MultiStepSuspendLambda(this, null, 1), 0),
            viewModelScope
        )
    }

    override fun onAction(action: Any) {
        // Any action other than CacheProductMatchTypeIngredientData throws ClassCastException.
        val cacheAction = action as CacheProductMatchTypeIngredientData
        val productId = cacheAction.productId
        val name = cacheAction.name
        val data = MatchTypeIngredientInfo(productId, name)
        // Uses the same key that init passes to savedStateHandle.c.
        savedStateHandle.d(data, "CACHED_MATCH_TYPE_INGREDIENT")
    }
}
