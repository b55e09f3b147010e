/*
 * Turns product screen actions into work. Removal emits a ProductRemoved event. A recall runs the
 * injected ScanViewModel's execute inside viewModelScope, so clearing the view model cancels that
 * work.
 */
package app.productscreen

import androidx.lifecycle.viewModelScope
import app.productscreen.action.ProductRemoved
import app.productscreen.action.ProductViewAction
import app.scan.ScanViewModel
import app.viewmodel.EventSink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProductSubmitViewModel @Inject constructor(
    private val submitProductInteractor: ScanViewModel
) : EventSink<Unit, ProductViewAction, ProductRemoved>(Unit) {

    /**
     * Only the recall branch starts a coroutine. Removal completes synchronously on the caller's
     * thread.
     */
    override fun handleEvent(action: ProductViewAction) {
        when (action) {
            ProductViewAction.RemoveProduct -> sendEvent(ProductRemoved)
            ProductViewAction.ProductRecalled -> {
                viewModelScope.launch {
                    submitProductInteractor.execute()
                }
            }
        }
    }

}
