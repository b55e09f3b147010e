/*
 * Voyager screen that connects the Hilt-provided SearchViewModel to the SearchScreen composable.
 */
package searchscreen

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import common.ActionSurface
import composables.SearchScreen

class SearchScreenHost : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<SearchViewModel>()

        // The navigator may be null, so the return callback pops a screen only when one is
        // present.
        val navigator = LocalNavigator.current

        // Sends actions into the view model through its pushAction method.
        ActionSurface(
            viewModel::pushAction
        )

        SearchScreen(
            viewModel.state,
            null,
            null,
            null,
            onReturn = {
                navigator?.pop()
            }
        )
    }
}
