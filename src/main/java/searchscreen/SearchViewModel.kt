/*
 * View model that answers each search action with a matching effect, starting from a default
 * SearchScreenState.
 */
package searchscreen

import app.viewmodel.EventSink
import searchcontract.SearchScreenAction
import searchcontract.SearchScreenEffect
import searchcontract.SearchScreenState

class SearchViewModel : EventSink<SearchScreenState, SearchScreenAction, SearchScreenEffect>(SearchScreenState()) {
    override fun handleAction(action: SearchScreenAction) {
        when (action) {
            SearchScreenAction.Default -> {
                // The Default action emits the Default effect and leaves the state unchanged.
                emit(effect = SearchScreenEffect.Default)
            }
        }
    }
}
