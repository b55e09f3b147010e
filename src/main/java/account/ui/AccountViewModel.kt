/*
 * Holds the signed-in user's email for the account page and turns its actions into effects. State
 * starts with an empty email. init refreshes the user and follows the repository's user stream.
 * handleAction maps Delete and SignOut to the profile action dialog and Close to CloseScreen.
 */
package account.ui

import accountstate.AccountAction
import accountstate.AccountEffect
import accountstate.AccountState
import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.AccountActionKind
import user.UserRepository

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val userRepository: UserRepository
) : EventSink<AccountState, AccountAction, AccountEffect>(AccountState("")) {

    init {
        // Launched in its own coroutine, so the observation below starts without waiting for the
        // refresh.
        viewModelScope.launch { userRepository.refreshUser() }
        userRepository.observeUser()
            .distinctUntilChanged()
            // A signed-in user turned anonymous (sign-out or deletion confirmed) closes the page back to the profile.
            .onEach { user -> if (user is app.user.Anonymous && currentState.email.isNotEmpty()) sendEffect(AccountEffect.CloseScreen) }
            .map { user -> (user as? app.user.LoggedIn)?.email?.email.orEmpty() }
            .filter { email -> email.isNotEmpty() }
            .onEach { email -> setState(AccountState(email)) }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: AccountAction) {
        when (action) {
            AccountAction.Delete -> sendEffect(AccountEffect.ShowProfileActionDialog(AccountActionKind.DELETE))
            AccountAction.SignOut -> sendEffect(AccountEffect.ShowProfileActionDialog(AccountActionKind.SIGN_OUT))
            AccountAction.Close -> sendEffect(AccountEffect.CloseScreen)
        }
    }
}
