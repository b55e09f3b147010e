/*
 * View model for a product's recommendations. It starts with an empty card list, then on creation
 * loads recommendations for productId, fetches the recommended products, maps each to a card model
 * and publishes them as the new state. onAction turns back and card clicks into navigation events,
 * while action-button clicks run the interactor's recommendation action in viewModelScope.
 */
package app.job.continuation

import androidx.lifecycle.viewModelScope
import app.product.ProductRepository
import app.recommendation.AllRecommendationsStateUi
import app.recommendation.BackClick
import app.recommendation.NavigateBack
import app.recommendation.OnRecommendationActionClick
import app.recommendation.OnRecommendationClick
import app.recommendation.OpenAnotherProductScreen
import app.recommendation.ProductId
import app.recommendation.RecommendationAction
import app.recommendation.RecommendationActionUi
import app.viewmodel.EventSink
import app.product.scan.ProductScanViewModel
import kotlinx.coroutines.launch

class ProductViewModel(
    private val productId: String,
    private val productRepository: ProductRepository,
    private val productInteractor: ProductScanViewModel,
) : EventSink<AllRecommendationsStateUi, RecommendationAction, RecommendationActionUi>(AllRecommendationsStateUi(emptyList())) {

    init {
        viewModelScope.launch {
            // Both calls run in one coroutine, so the fetch starts only after loadRecommendations
            // returns.
            productRepository.loadRecommendations(productId)
            val cards = productRepository.fetchRecommendedProducts(productId).map { app.community6.UiUtils.toCardModel(it) }
            updateState { AllRecommendationsStateUi(cards) }
        }
    }

    override fun onAction(action: RecommendationAction) {
        when (action) {
            BackClick -> sendEvent(NavigateBack)
            is OnRecommendationClick -> sendEvent(OpenAnotherProductScreen(ProductId(action.allRecommendationCardUi.productId)))
            is OnRecommendationActionClick -> {
                val recommendationProductId = action.productId
                // This runs asynchronously, so onAction returns before the action completes.
                viewModelScope.launch {
                    productInteractor.applyRecommendationAction(recommendationProductId)
                }
            }
        }
    }
}
