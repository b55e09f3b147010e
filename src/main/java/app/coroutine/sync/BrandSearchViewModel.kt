/*
 * View model for brand search. It stores the query in SavedStateHandle under "BRAND_SEARCH_QUERY"
 * and derives paged brand results from it. Each write to the handle copies the raw text into state
 * at once, then waits 250 ms of quiet before trimming and lowercasing it. Because of this, "Nike "
 * followed by "nike" starts only one search, and flatMapLatest drops the previous search when a
 * new key arrives. Selecting a brand calls the interactor and then closes the screen. Errors set
 * isError and show a dialog, and retry clears the flag.
 */
package app.coroutine.sync

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.AddBrandClickAction
import app.model.BackClickAction
import app.model.BrandClickAction
import app.model.BrandSearchEffect
import app.model.BrandState
import app.model.ClearQueryAction
import app.model.CloseScreenEffect
import app.model.ConfirmBrandAction
import app.model.HideKeyboardAction
import app.model.HideKeyboardEffect
import app.model.KeyboardDoneAction
import app.model.OpenAddBrandEffect
import app.model.RetryClickAction
import app.model.SendErrorAction
import app.model.ShowErrorAction
import app.model.UiStateBase
import app.model.UpdateSearchQueryAction
import app.search.brand.PagingBrandUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import app.scan.ScanViewModel
import app.error.AppException
import product2.AppError
import product2.GenericError

@HiltViewModel
class BrandSearchViewModel @Inject constructor(
    val submitProductInteractor: ScanViewModel,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<BrandState, UiStateBase, BrandSearchEffect>(
    BrandState("", false, PagingBrandUi(flowOf(PagingData.empty())), false)
) {

    // Brand results for the saved search query, debounced and cached in the view model scope
    val brands = savedStateHandle.getStateFlow("BRAND_SEARCH_QUERY", "")
        .onEach { query -> updateState { it.copy(query = query) } }
        .debounce(250L)
        .map { it.trim() }
        .map { it.lowercase() }
        .distinctUntilChanged()
        .flatMapLatest { query -> submitProductInteractor.searchBrands(query) }
        .filterNotNull()
        .cachedIn(viewModelScope)

    init {
        // Property initializers and init blocks run in declaration order, so brands is already
        // built here. It replaces the empty placeholder paging flow set in the constructor.
        updateState { it.copy(brands = PagingBrandUi(this@BrandSearchViewModel.brands)) }
    }

    override fun handleAction(action: UiStateBase) {
        when (action) {
            // Back only emits CloseScreenEffect. The screen is the one that pops.
            BackClickAction -> sendEffect(CloseScreenEffect)

            ClearQueryAction -> viewModelScope.launch {
                // An empty query clears the field in state at once, and after the debounce the
                // search runs with "".
                savedStateHandle["BRAND_SEARCH_QUERY"] = ""
            }

            HideKeyboardAction -> sendEffect(HideKeyboardEffect)

            ConfirmBrandAction -> viewModelScope.launch {
                // Sends the raw query text as shown in the field, not the trimmed, lowercased
                // search key.
                submitProductInteractor.setBrandName(state.value.query)
                sendEffect(CloseScreenEffect)
            }

            RetryClickAction -> viewModelScope.launch {
                // Only resets isError. It does not write the query, so no new search starts from
                // here.
                updateState { it.copy(isError = false) }
            }

            AddBrandClickAction -> sendEffect(OpenAddBrandEffect)

            // Keyboard Done and HideKeyboardAction both lead to the same HideKeyboardEffect.
            KeyboardDoneAction -> sendEffect(HideKeyboardEffect)

            is UpdateSearchQueryAction -> viewModelScope.launch {
                // The saved-state handle is the only input to the brands pipeline, and the query
                // survives process recreation through it.
                savedStateHandle["BRAND_SEARCH_QUERY"] = action.inputText
            }

            is BrandClickAction -> viewModelScope.launch {
                // The brand is handed to the interactor before CloseScreenEffect is sent.
                submitProductInteractor.setBrand(action.brand)
                sendEffect(CloseScreenEffect)
            }

            is SendErrorAction -> viewModelScope.launch {
                updateState { it.copy(isError = true) }
                // AppException maps to AppError and any other throwable to GenericError. The
                // screen shows the matching error dialog.
                sendEffect(ShowErrorAction(if (action.throwable is AppException) AppError else GenericError))
            }
        }
    }
}
