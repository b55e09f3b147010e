/*
 * Shows the account page: it reads AccountViewModel's state in a lifecycle-aware way, renders it
 * through AccountContent with pushAction as the action callback, and passes every effect to an
 * AccountEffectHandler of kind 0, with the dialog host as owner and the navigator as extra.
 */
package account.ui

import accountui.AccountContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.LocalDialogHost
import effects.CollectEffects

class AccountScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<AccountViewModel>()
        val state = viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current
        val onAction = remember(viewModel) { viewModel::pushAction }
        AccountContent(state.value, onAction)
        // Keyed on navigator and dialog host, so the handler is rebuilt only when either of them
        // changes.
        val effectHandler = remember(navigator, dialogHost) {
            AccountEffectHandler(0, dialogHost, navigator)
        }
        CollectEffects(viewModel.effects, null, null, null) { effectHandler(null, it) }
    }
}
