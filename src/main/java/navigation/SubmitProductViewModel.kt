package navigation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state3.BaseState
import app.navigation5.CategoryScreen
import app.state3.ClearProductName
import app.state3.MilaLioScreen
import app.state3.HomeState
import app.state3.OpenCategoryDialog
import app.state3.OpenMilaLioDialog
import app.navigation5.QuitSubmitProductDialogScreen.INSTANCE as QuitSubmitProductDialogScreen
import app.state3.ScreenIconFour
import app.state3.ScreenIconOne
import app.state3.ScreenIconThree
import app.state3.ScreenIconTwo
import app.state3.TryToCloseState.INSTANCE as TryToCloseState
import app.state3.UpdateProductName
import app.viewmodel.EventSink
import app.scan.ScanViewModel

@HiltViewModel
internal class SubmitProductViewModel @Inject constructor(
    val submitProductInteractor: ScanViewModel,
) : EventSink<HomeState, BaseState, Any>(HomeState()) {

    init {
        // The pending-product observer starts at construction and runs until viewModelScope is
        // cancelled.
        // not observePendingProduct(): this version's pendingProductFlow is the draft, never null, so it would push
        // the category step with the page and at each edit; the page's Next (trackAndRefresh) pushes it.
        observeDraft()
    }

    override fun handleAction(action: BaseState) {
        when(action){
            ScreenIconTwo -> resetCameraState()
            // Back press arrives here and only requests the quit dialog.
            ScreenIconThree -> emit(TryToCloseState)
            // Clearing goes through the same update path, using an empty name.
            ClearProductName -> onProductNameChanged("")
            // Emits the effect that pops the screen.
            ScreenIconFour ->  emit(QuitSubmitProductDialogScreen)
            OpenCategoryDialog -> emit(CategoryScreen)
            OpenMilaLioDialog -> emit(MilaLioScreen)
            ScreenIconOne -> trackAndRefresh()
            is UpdateProductName -> onProductNameChanged(action.productName)
        }
    }

    private fun onProductNameChanged(productName: String) {
        // The update is cancelled if the ViewModel is cleared before it finishes.
        viewModelScope.launch {
            submitProductInteractor.updateProductName(productName)
        }
    }
}
