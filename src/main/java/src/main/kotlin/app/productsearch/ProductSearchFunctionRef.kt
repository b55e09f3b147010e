/*
 * Acts as a two-argument callback that forwards to a handler chosen by kind. Kind 0 opens a search
 * result in the view model's scope, and kind 1 sends an event. Any other kind sends a tracking
 * call. A receiver or argument of the wrong type throws ClassCastException when invoked.
 */
package app.productsearch

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.productsearch.event.ManualSearchEvent
import app.search.SearchResultItem
import kotlinx.coroutines.launch

// Handlers bound to a receiver; [kind] selects which one this instance forwards to.
internal class ProductSearchFunctionRef(
    private val receiver: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val item = first as SearchResultItem
                val viewModel = receiver as ManualSearchViewModel
                viewModel.viewModelScope.launch {
                    // openItem runs in a new coroutine, so invoke returns before the item is
                    // opened.
                    viewModel.openItem(item)
                }
            }
            1 -> {
                val event = first as ManualSearchEvent
                (receiver as ManualSearchViewModel).sendEvent(event)
            }
            2 -> {
                val name = first as String
                // The params may be null, and the nullable map is passed through as it is.
                val params = second as Map<String, Any?>?
                (receiver as AnalyticsTracker).track(name, params)
            }
            else -> {
                val name = first as String
                val params = second as Map<String, Any?>?
                (receiver as AnalyticsTracker).track(name, params)
            }
        }
        // Every branch returns Unit, so callers get no result back.
        return Unit
    }

}
