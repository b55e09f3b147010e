/*
 * Turns brand-screen actions into state updates, navigation effects or a submission. Back and skip
 * only emit effects, Submit sends the current name to the ScanViewModel in a coroutine, and name
 * edits go through setState.
 */
package app.product.submit2

import androidx.lifecycle.viewModelScope
import app.brand2.BackClicked
import app.brand2.BrandAction
import app.brand2.BrandEffect
import app.brand2.ClearName
import app.brand2.NavigateBack
import app.brand2.NewBrandState
import app.brand2.OpenNextScreen
import app.brand2.SkipClicked
import app.brand2.Submit
import app.brand2.UpdateBrandName
import app.scan.ScanViewModel
import app.viewmodel.EventSink
import kotlinx.coroutines.launch

class SubmitProductViewModel(
    private val submitProductInteractor: ScanViewModel,
) : EventSink<NewBrandState, BrandAction, BrandEffect>(NewBrandState()) {

    override fun handleAction(action: BrandAction) {
        when (action) {
            BackClicked -> {
                sendEffect(NavigateBack)
            }

            Submit -> {
                viewModelScope.launch {
                    // The name is read when the coroutine runs, so it reflects the state at that
                    // moment.
                    submitProductInteractor.submit(state.value.name)
                }
            }

            ClearName -> {
                // Clearing reuses the update path with an empty string, so the name becomes "".
                onUpdateProductName("")
            }

            SkipClicked -> {
                sendEffect(OpenNextScreen)
            }

            is UpdateBrandName -> {
                onUpdateProductName(action.productName)
            }
        }
    }


    private fun onUpdateProductName(productName: String) {
        // The update is launched instead of applied directly, so the new name shows up in state
        // only after the coroutine runs.
        viewModelScope.launch {
            setState { copy(name = productName) }
        }
    }
}
