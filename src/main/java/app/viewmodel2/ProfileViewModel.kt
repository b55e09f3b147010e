/*
 * Profile screen view model that turns authorization actions into coroutines and keeps three
 * background collections running. Each action launches its own coroutine in viewModelScope, either
 * a ProfileEffect branch or a SuspendActionHandler code, so several actions can run at the same
 * time. On creation it starts a MultiTaskSuspendLambda task, reacts to session store changes, and
 * runs provider authorization for each deeplink that arrives.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.auth.AuthorizationType
import app.auth.AuthorizationUi
import app.coroutine7.ParallelTask
import app.data.ParameterBridge
import app.notification3.SuspendActionHandler
import app.coroutine6.MultiTaskSuspendLambda
import app.tasks2.SwitchFlowCollector
import app.viewmodel.EventSink
import auth.AuthorizationAction
import auth.AuthorizationState
import auth.ClearEmail
import auth.ConfirmEmail
import auth.HandleGoogleSignInResult
import auth.StartEmail
import auth.StartProviderAuthorization
import auth.SubmitEmail
import auth.VerifyEmail
import deeplink.DeeplinkInteractor
import flows.observeChanges
import home.FlowMapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import product2.AuthorizationSource

class ProfileViewModel(
    val deeplinkInteractor: DeeplinkInteractor,
    val authorizationManager: ParameterBridge,
) : EventSink<AuthorizationState, AuthorizationAction, Nothing>(AuthorizationState(AuthorizationUi(), AuthorizationType.PROFILE)) {

    override fun handleAction(action: AuthorizationAction) {
        // The two actions that carry data go through SuspendActionHandler with codes 8 and 7.
        // Every other action maps to a ProfileEffect branch.
        when (action) {
            is VerifyEmail ->
                viewModelScope.launch(block = SuspendActionHandler(this, action.email, 8))

            ClearEmail ->
                viewModelScope.launch { ProfileEffect(this@ProfileViewModel, 1).run() }

            StartProviderAuthorization ->
                viewModelScope.launch { ProfileEffect(this@ProfileViewModel, 4).run() }

            ConfirmEmail ->
                viewModelScope.launch { ProfileEffect(this@ProfileViewModel, 5).run() }

            is HandleGoogleSignInResult ->
                viewModelScope.launch(block = SuspendActionHandler(this, action.response, 7))

            SubmitEmail ->
                viewModelScope.launch { ProfileEffect(this@ProfileViewModel, 3).run() }

            StartEmail ->
                viewModelScope.launch { ProfileEffect(this@ProfileViewModel, 2).run() }
        }
    }

    /**
     * This is declared above init, so it is already set when the coroutines started there run.
     * viewModelScope launches can begin running straight away.
     */
    val whereAuthorizationToScreen = AuthorizationSource.PROFILE

    init {
        viewModelScope.launch(block = MultiTaskSuspendLambda(this, 25))
        authorizationManager.sessionStore
            .observeChanges()
            .onEach(ParallelTask(this, 16))
            .launchIn(viewModelScope)
        // Each deeplink that passes FlowMapper runs ProfileEffect branch 0, which launches
        // provider authorization and then calls setDeeplink.
        FlowMapper(SwitchFlowCollector(deeplinkInteractor.deeplinks, 28), 2)
            .onEach { ProfileEffect(this@ProfileViewModel, 0).run() }
            .launchIn(viewModelScope)
    }
}
