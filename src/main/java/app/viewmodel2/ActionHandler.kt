/*
 * Provides function objects that a ProfileViewModel can use as callbacks. Each one either turns an
 * authorization outcome into a UI event sent through that view model, or rewrites the
 * authorization state's screen type from the view model's origin. They read the view model's
 * current state or screen when they run, so that value must already be set. Each `when` is used as
 * an expression with no else branch, so it must cover every value of the enum it switches on.
 */
package app.viewmodel2

import auth.AuthorizationState
import auth.ShowError
import auth.ShowGoogleAuthorizationDialog
import auth.ShowVerifyCodeDialog
import authscreens.AuthorizationScreen
import common.AuthorizationOrigin
import product2.ErrorDialogType
import common.WhereAuthorizationToScreen
import app.error.NetworkException
import signin.GoogleAuthorizationRequest

internal class VerifyCodeDialogOpener(
    private val viewModel: ProfileViewModel
) : (String) -> Unit {

    override fun invoke(email: String) {
        val state = viewModel.currentState
        // The verify-code dialog returns to the screen the current authorization was opened for
        val where = when (state.type) {
            AuthorizationScreen.PROFILE -> WhereAuthorizationToScreen.PROFILE
            AuthorizationScreen.SUBMIT_PRODUCT -> WhereAuthorizationToScreen.SUBMIT_PRODUCT
        }
        viewModel.sendEvent(ShowVerifyCodeDialog(email, where))
    }
}

internal class AuthorizationErrorHandler(
    private val viewModel: ProfileViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Only a NetworkException gets the network dialog; every other throwable falls back to the
        // default error dialog.
        val event = when (throwable) {
            is NetworkException -> ShowError(ErrorDialogType.Network)
            else -> ShowError(ErrorDialogType.Default)
        }
        viewModel.sendEvent(event)
    }
}

internal class GoogleAuthorizationDialogOpener(
    private val viewModel: ProfileViewModel
) : (GoogleAuthorizationRequest) -> Unit {

    override fun invoke(request: GoogleAuthorizationRequest) {
        viewModel.sendEvent(ShowGoogleAuthorizationDialog(request))
    }
}

internal class AuthorizationScreenTypeUpdater(
    private val viewModel: ProfileViewModel
) : (AuthorizationState) -> AuthorizationState {

    /**
     * Maps the view model's origin onto the matching screen type and leaves every other state
     * field unchanged.
     */
    override fun invoke(state: AuthorizationState): AuthorizationState = state.copy(
        type = when (viewModel.screen) {
            AuthorizationOrigin.PROFILE -> AuthorizationScreen.PROFILE
            AuthorizationOrigin.SUBMIT_PRODUCT -> AuthorizationScreen.SUBMIT_PRODUCT
        }
    )
}
