/*
 * Carries out one authorization side effect of the profile view model, chosen by branch: clearing
 * or starting email sign-in, submitting or confirming an email, running provider authorization, or
 * handling a deeplink. Results come back through ActionRunner and ActionHandler objects that are
 * built with numeric codes on the same view model.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.auth.PrimaryProvider
import app.auth.SecondaryProvider
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import auth.AuthorizationState
import kotlinx.coroutines.launch
import logging.LogSink

class ProfileEffect(
    private val viewModel: ProfileViewModel,
    private val branch: Int,
) {
    suspend fun run() {
        when (branch) {
            0 -> {
                Analytics.tag(LogSink, "DEEP_LINK")
                ComponentDelegate.log()
                // Provider authorization runs in its own coroutine and is not awaited, so
                // setDeeplink runs right after the launch.
                viewModel.viewModelScope.launch { ProfileEffect(viewModel, 4).run() }
                viewModel.deeplinkInteractor.setDeeplink("")
            }

            1 -> viewModel.authorizationManager.providerClient.clearEmail()

            2 ->
                viewModel.authorizationManager.emailAuthorization.start()

            3 ->
                viewModel.authorizationManager.emailAuthorization.submit(ActionRunner(viewModel, 8))

            4 -> {
                // The provider follows the declaration order of the current authorization type
                val provider = when ((viewModel.currentState() as AuthorizationState).type.ordinal) {
                    0 -> PrimaryProvider
                    1 -> SecondaryProvider
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.authorizationManager.providerClient.runAuthorization(provider, ActionRunner(viewModel, 9), ActionHandler(viewModel, 3), ActionHandler(viewModel, 4))
            }

            else ->
                viewModel.authorizationManager.emailAuthorization.confirm(ActionHandler(viewModel, 5))
        }
    }
}
