/*
 * Adapts the screen model's callbacks to one function type. Each kind casts its single argument to
 * the type its caller passes, then pushes an action, sends a one-shot effect or returns a copied
 * state. Kinds 0 to 3 return Unit. Any other kind returns an updated AuthorizationDialogState and
 * serves as the state reducer when the model starts.
 */
package app.network

import app.common.AuthorizationSource
import app.common.NetworkErrorDialog
import app.common.UnknownErrorDialog
import app.common.WhereAuthorizationToDialogScreen
import app.error.NetworkException
import app.signin.SignInRequest
import app.signin.SignInResult
import login.dialog.AuthorizationDialogState
import login.dialog.HandleGoogleSignInResult
import login.dialog.ShowError
import login.dialog.ShowGoogleDialog
import login.dialog.ShowVerifyCodeDialog
import login.model.DialogType

/**
 * Callback used by the authorization dialog; [kind] selects which callback this instance is.
 */
class AuthorizationEffectHandler(
    private val model: AuthorizationScreenModel,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * An argument of the wrong type makes the cast throw a ClassCastException.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            model.pushAction(HandleGoogleSignInResult(it as SignInResult))
            Unit
        }
        1 -> {
            val email = it as String
            // This when covers every DialogType, so a new type needs a matching
            // AuthorizationSource here.
            val source = when (model.currentState.type) {
                DialogType.SKIN_HELPER -> AuthorizationSource.SKIN_HELPER
                DialogType.SUBMIT_PRODUCT -> AuthorizationSource.SUBMIT_PRODUCT
                DialogType.USER_REVIEW -> AuthorizationSource.USER_REVIEW
                DialogType.COMMUNITY -> AuthorizationSource.COMMUNITY
            }
            model.sendEffect(ShowVerifyCodeDialog(email, source))
            Unit
        }
        2 -> {
            // Only a NetworkException gets the network dialog. Any other value, null included,
            // gets the unknown-error dialog.
            val error = if (it is NetworkException) {
                ShowError(NetworkErrorDialog)
            } else {
                ShowError(UnknownErrorDialog)
            }
            model.sendEffect(error)
            Unit
        }
        3 -> {
            model.sendEffect(ShowGoogleDialog(it as SignInRequest))
            Unit
        }
        else -> {
            // Sets the type from the entry point (for example, COMMUNITY becomes
            // DialogType.COMMUNITY) and leaves the form state unchanged.
            val state = it as AuthorizationDialogState
            val type = when (model.whereAuthorizationToDialogScreen) {
                WhereAuthorizationToDialogScreen.SKIN_HELPER -> DialogType.SKIN_HELPER
                WhereAuthorizationToDialogScreen.SUBMIT_PRODUCT -> DialogType.SUBMIT_PRODUCT
                WhereAuthorizationToDialogScreen.USER_REVIEW -> DialogType.USER_REVIEW
                WhereAuthorizationToDialogScreen.COMMUNITY -> DialogType.COMMUNITY
            }
            state.copy(type = type)
        }
    }

}
