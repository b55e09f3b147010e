/*
 * Holds six suspend bodies that ManualSearchViewModel launches, picked by kind. Each reads or
 * writes the view model's repositories, query store, state or event stream.
 */
package app.productsearch

import app.errors.NoConnectionError
import app.network.ConnectionState
import app.productsearch.event.FocusSearch
import app.productsearch.event.RequestPermission
import app.productsearch.event.ResetFocus
import app.ui.base.ShowError
import app.searchquery.ClearedQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine bodies launched by ManualSearchViewModel; [kind] selects the body.
internal class ProductSearchCoroutine(
    private val viewModel: ManualSearchViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Sends the two focus events 250 ms apart, so the reset always comes before the new
            // focus request.
            0 -> {
                viewModel.sendEvent(ResetFocus)
                delay(250L)
                viewModel.sendEvent(FocusSearch)
            }
            1 -> {
                viewModel.productListRepository.refresh()
            }
            2 -> {
                // Writes the cleared query straight into the store state and does not go through
                // setQuery.
                viewModel.searchQueryStore.state.value = ClearedQuery
            }
            3 -> {
                // Restores the saved query, and a missing entry becomes an empty string.
                val query = viewModel.savedStateHandle.get<String>("PRODUCT_SEARCH_QUERY") ?: ""
                viewModel.searchQueryStore.setQuery(query)
                viewModel.sendEvent(ResetFocus)
            }
            4 -> {
                val permissionChecker = viewModel.permissionChecker
                val status = permissionChecker.check()
                // Connectivity is checked before permission, so when offline the error is shown
                // even if permission is also missing. Limited permission counts as enough, and
                // acknowledge runs before the scanner is shown.
                if (viewModel.connectionObserver.connection.state.value != ConnectionState.CONNECTED) {
                    viewModel.sendEvent(ShowError(NoConnectionError))
                } else if (!status.granted && !status.limited) {
                    viewModel.sendEvent(RequestPermission)
                } else {
                    permissionChecker.acknowledge()
                    viewModel.setScannerVisible(true)
                }
            }
            else -> {
                // Shows the hint for 3000 ms. If the coroutine is cancelled during the delay, the
                // second update never runs and the hint stays visible.
                viewModel.updateState { state -> state.copy(isHintVisible = true) }
                delay(3000L)
                viewModel.updateState { state -> state.copy(isHintVisible = false) }
            }
        }
    }
}
