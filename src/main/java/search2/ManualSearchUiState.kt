package search2

import app.catalog.ItemSource
import app.catalog.ProductsError
import com.cyridex.cosmetics.core.domain.models.search.ManualSearchWorkingState

/**
 * ProductSearch's state as the manual search's view model reads it: [searchListUiState] the list's catalog state
 * (combineProductStates), and [workingState] its screen form (a failed search's is not loaded: the screen shows no
 * list and the view model shows the error).
 */
data class ManualSearchUiState(
    val searchListUiState: SearchListUiState?,
    val workingState: ManualSearchWorkingState?,
)

/** The search list's catalog state: the recent or found products, loading, none, or the failure ([error]). */
data class SearchListUiState(val source: ItemSource<*>) {
    val error: Throwable? get() = (source as? ProductsError<*>)?.throwable
}
