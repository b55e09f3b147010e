/*
 * Holds the authorization dialog's state, which starts as an empty form with the SKIN_HELPER type.
 * Each dialog event becomes a coroutine launched in the model's scope. At creation, the model sets
 * the dialog type from the entry point and starts copying the manager's form state into the dialog
 * state. Events without data run AuthorizationActionCoroutine with kinds 0 to 4. Events that carry
 * a sign-in result or an email go to PurchaseUpdateHandler.
 */
package app.network

import app.auth.AuthorizationFormState
import app.common.WhereAuthorizationToDialogScreen
import app.config3.AuthorizationType
import app.coroutines.DelayedCollector
import app.data.ParameterBridge
import app.helpers.CoroutineHelpers
import app.util3.AwaitAllHelper
import app.viewmodel.ScreenModelProvider
import login.dialog.AuthorizationDialogState
import login.dialog.CancelGoogleSignIn
import login.dialog.ClearEmail
import login.dialog.DialogEffect
import login.dialog.DialogEvent
import login.dialog.HandleGoogleSignInResult
import login.dialog.RetryGoogleSignIn
import login.dialog.SignInWithGoogle
import login.dialog.SubmitEmail
import login.dialog.VerifyEmail
import login.model.DialogType

class AuthorizationScreenModel(
    val whereAuthorizationToDialogScreen: WhereAuthorizationToDialogScreen,
    val authorizationManager: ParameterBridge,
) : ScreenModelProvider<AuthorizationDialogState, DialogEvent, DialogEffect>(
    AuthorizationDialogState(AuthorizationFormState(), DialogType.SKIN_HELPER)
) {

    init {
        // Replaces the SKIN_HELPER type set in the constructor with the entry point's type through
        // handler kind 4. Until this launched update runs, the state still reports SKIN_HELPER.
        CoroutineHelpers.launch(AuthorizationType.scopeOf(this)) { updateState(AuthorizationEffectHandler(this@AuthorizationScreenModel, 4)) }

        val flow = AwaitAllHelper.asFlow(authorizationManager.source)
        // Each form the manager emits replaces only the authorization part of the state and keeps
        // the dialog type.
        val collector: suspend (AuthorizationFormState) -> Unit = { form -> updateState { copy(authorization = form) } }
        AwaitAllHelper.launchIn(DelayedCollector(flow, collector, 0), AuthorizationType.scopeOf(this))
    }

    /**
     * Each event starts its own coroutine in the model's scope and returns at once without waiting
     * for the call.
     */
    override fun handleAction(action: DialogEvent) {
        when (action) {
            ClearEmail -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = AuthorizationActionCoroutine(this, 0)
            )
            CancelGoogleSignIn -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = AuthorizationActionCoroutine(this, 1)
            )
            RetryGoogleSignIn -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = AuthorizationActionCoroutine(this, 2)
            )
            // SubmitEmail carries no data. The coroutine submits with the current dialog type and
            // sends success and failure to handler kinds 1 and 2.
            SubmitEmail -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = AuthorizationActionCoroutine(this, 3)
            )
            SignInWithGoogle -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = AuthorizationActionCoroutine(this, 4)
            )
            is HandleGoogleSignInResult -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = PurchaseUpdateHandler(this, action.response, 0)
            )
            is VerifyEmail -> CoroutineHelpers.launch(
                AuthorizationType.scopeOf(this),
                block = PurchaseUpdateHandler(this, action.email, 1)
            )
        }
    }
}
