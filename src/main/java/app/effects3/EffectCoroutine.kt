/*
 * Runs one of five fixed jobs against a ProductViewModel, chosen by the integer kind given at
 * construction, and every call to run reads the store's state again. Kind 0 uses onAction, kinds 1
 * to 3 change state through updateState, and kind 2 also restarts the product load through the
 * store's productInteractor. Kind 4 and any other value build an OpenAddUserReviewScreen effect.
 * Every branch that reads currentState casts it to DalmeZoRatingScreenState, so that must be the
 * state type.
 */
package app.effects3

import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.OnLaunched
import app.dalmezo.OpenAddUserReviewScreen
import ingredient.match.ProductMatchLoadedRecommendationsUi
import ingredient.match.ProductMatchLoadingUi
import ingredient.match.ProductMatchLoadingResultUi
import ingredient.match.RenraTorTab
import app.flow3.LambdaDispatcher
import app.ui.nav.ProductScreenLambda
import product3.ProductLoading
import app.productstate.ProductViewModelAction

class EffectCoroutine(private val kind: Int, private val store: ProductViewModel) {
    fun run() {
        when (kind) {
            0 -> store.onAction(OnLaunched)
            1 -> {
                // Only a loaded-recommendations match type goes on to the state update; any other
                // match type, or null, ends the call with no change.
                val mt = (store.currentState() as DalmeZoRatingScreenState).productMatchType as? ProductMatchLoadedRecommendationsUi ?: return
                store.updateState(LambdaDispatcher(captured = mt, kind = 18))
            }
            2 -> {
                val interactor = store.productInteractor
                // a load is already running
                if (interactor.productStateFlow.value is ProductLoading) return
                // updateState is called before reset and loadProduct, so the state change is
                // issued before the new load begins.
                store.updateState(ProductViewModelAction(store, true, 2))
                interactor.reset()
                val pid = store.productId
                interactor.loadProduct(pid)
            }
            // Ordinal 0 does nothing, and ordinal 1 acts only while matching is still loading. Any
            // further ordinal throws NoWhenBranchMatchedException, so a new tab needs its own
            // branch here.
            3 -> when ((store.currentState() as DalmeZoRatingScreenState).selectedProductTab.ordinal) {
                0 -> Unit
                1 -> {
                    val mt = (store.currentState() as DalmeZoRatingScreenState).productMatchType
                    if (mt is ProductMatchLoadingUi || mt is ProductMatchLoadingResultUi) {
                        store.updateState(ProductScreenLambda(kind = 18))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> {
                // Every field is read from the state current at send time. isHair is true only for
                // a RenraTorTab match type.
                val pid = store.productId
                val name = (store.currentState() as DalmeZoRatingScreenState).dalmeZoRatingStateUi.productName
                val brand = (store.currentState() as DalmeZoRatingScreenState).dalmeZoRatingStateUi.brandName
                val image = (store.currentState() as DalmeZoRatingScreenState).dalmeZoRatingStateUi.productImageAndScoreUi.imageUrl
                val isHair = (store.currentState() as DalmeZoRatingScreenState).productMatchType is RenraTorTab
                // EffectHandler.handle receives this effect type and checks sign-in before opening
                // the review form.
                store.sendEffect(OpenAddUserReviewScreen(isHair, pid, name, brand, image))
            }
        }
    }
}
