/*
 * Holds the state and one-shot effects of the image-result screen for a single searchId. On
 * creation it loads the stored search's results and maps them into the state's product list. Until
 * that load finishes, the state holds empty texts and ResultList.EMPTY. onAction routes each user
 * action: save, ignore and rate-app log an analytics event and then emit an effect, while a result
 * click is forwarded to the product interactor, turned into the dialog effect, or dropped. The
 * screen collects both the effects and productInteractor.productDetails, so navigation decisions
 * are made there.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRepository
import app.barcode3.BarcodeScanViewModel
import app.collections.ResultList
import app.imageresult.ImageResultAction
import app.imageresult.ImageResultResult
import app.imageresult.ui.ImageResultItemUi
import kotlinx.collections.immutable.toPersistentList
import scanresult.ImageResultState
import app.product.result.ToProductAnalyzingDialog
import app.product.result.ToProductDetails
import app.product.result.WithoutTransition
import app.product.scan.ProductScanViewModel
import app.product.transition.TransitionType
import app.session.TrackingSession
import app.shared.RateAppRepository
import app.tracking.events.IgnoreClicked
import app.tracking.events.RateAppClicked
import app.tracking.events.SaveClicked
import app.tracking.logEvent
import app.ui.text.UiText
import app.viewmodel.EventSink
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = ImageResultViewModel.Factory::class)
class ImageResultViewModel @AssistedInject constructor(
    @Assisted val searchId: String,
    val recognitionInteractor: BarcodeScanViewModel,
    val analyticsRepository: AnalyticsRepository,
    val rateAppRepository: RateAppRepository,
    val productInteractor: ProductScanViewModel,
) : EventSink<ImageResultState, ImageResultAction, ImageResultResult>(
    ImageResultState(UiText(""), UiText(""), ResultList.EMPTY)
) {
    /**
     * Its current source tags every analytics event logged here, and it is cleared in onCleared.
     */
    val disposables = TrackingSession()

    init {
        viewModelScope.launch {
            // This suspends inside viewModelScope, so the state keeps its empty initial list until
            // loadResult returns, and the call is cancelled if the view model is cleared first.
            val results = recognitionInteractor.loadResult(searchId)
            // the stored search's products fill the result list.
            updateState { it.copy(productItems = results.map(ImageResultItemUi::of).toPersistentList()) }
        }
    }

    /**
     * Only the tracking session is cleared here, because viewModelScope cancels its own coroutines
     * when the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    override fun onAction(action: ImageResultAction) {
        when (action) {
            ImageResultAction.Save -> save()
            ImageResultAction.Ignore -> ignore()
            ImageResultAction.RateApp -> getRateAppRequested()
            is ImageResultAction.OnResultClick -> onResultClick(action.transitionType)
        }
    }

    /**
     * Hilt builds the view model through this factory so that searchId can be supplied at runtime;
     * ImageResultScreen calls create with its own searchId.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            searchId: String,
        ): ImageResultViewModel
    }

    // Each click is logged to analytics before the matching effect is sent
    private fun save() {
        // logEvent and sendAction run in order in one coroutine, so Saved is emitted only after
        // logEvent returns, and not at all if it throws.
        viewModelScope.launch {
            analyticsRepository.logEvent(disposables.current.source, SaveClicked)
            sendAction(ImageResultResult.Saved)
        }
    }

    private fun ignore() {
        viewModelScope.launch {
            analyticsRepository.logEvent(disposables.current.source, IgnoreClicked)
            sendAction(ImageResultResult.Ignored)
        }
    }

    private fun getRateAppRequested() {
        viewModelScope.launch {
            analyticsRepository.logEvent(disposables.current.source, RateAppClicked)
            sendAction(ImageResultResult.RateAppRequested)
        }
    }

    /**
     * The three cases are handled differently: a details transition suspends in the interactor and
     * needs a coroutine, the dialog transition emits its effect directly with no analytics event,
     * and WithoutTransition is ignored.
     */
    private fun onResultClick(transitionType: TransitionType) {
        when (transitionType) {
            is ToProductDetails -> {
                viewModelScope.launch {
                    productInteractor.showProductDetails(transitionType)
                }
            }
            ToProductAnalyzingDialog.INSTANCE -> sendAction(ImageResultResult.ShowProductAnalyzingDialog)

            // Nothing to do in this case
            WithoutTransition.INSTANCE -> {}
        }
    }
}
